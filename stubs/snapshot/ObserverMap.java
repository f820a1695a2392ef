/* Stand-in for an observer map guarded by lock: keys snapshot.ObserverKey to entries snapshot.ObserverEntry; notifyObserver notifies one. */
package snapshot;

import java.util.HashMap;
import java.util.Map;

public class ObserverMap {
    public final Object lock = new Object();
    public final Map observers = new HashMap();

    public void notifyObserver(ObserverEntry entry) { entry.notified++; }
}
