/* Stand-in for a Compose snapshot apply request (an obfuscated class that can't be named): owner is
   non-null while pending, observers the observer map d0.g_2, changedKeys the changed keys or null
   for all; start() marks it started. */
package snapshot;

public class ApplyRequest {
    public Object owner, observers, changedKeys;
    public boolean started;

    public void start() { started = true; }
}
