/* Stand-in for a Compose snapshot apply request (an obfuscated class that can't be named): owner is
   non-null while pending, observers the observer map snapshot.ObserverMap, changedKeys the changed keys or null
   for all; start() marks it started. */
package snapshot;

public class ApplyRequest {
    public Object owner, observers, changedKeys;
    public boolean started;

    public void start() { started = true; }
}
