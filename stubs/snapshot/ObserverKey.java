/* Stand-in for a key of the snapshot.ObserverMap observer map. */
package snapshot;

public class ObserverKey {
}
