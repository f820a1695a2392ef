/* Stand-in for an observer entry of the snapshot.ObserverMap map; notified counts deliveries. */
package snapshot;

public class ObserverEntry {
    public int notified;
}
