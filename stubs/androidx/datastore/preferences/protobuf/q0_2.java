/* Stand-in for a message class of the DataStore preferences protobuf runtime (not served); only its type is used. */
package androidx.datastore.preferences.protobuf;

public class q0_2 {
}
