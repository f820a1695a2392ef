/* Stand-in for a message class of the DataStore preferences protobuf runtime (an obfuscated class in
   androidx.datastore.preferences.protobuf that can't be named; not on the class path); only its type is used. */
package datastore;

public class PreferencesProtoMessage {
}
