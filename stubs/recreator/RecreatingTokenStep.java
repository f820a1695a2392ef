/* Stand-in for ActivityRecreator's posted step (kind 16): stores the token in the callbacks. */
package recreator;

public class RecreatingTokenStep implements Runnable {
    public final int kind;
    public final Object first, second;

    public RecreatingTokenStep(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override public void run() { if (kind == 16) ((LifecycleCheckCallbacks) first).currentlyRecreatingToken = second; }
}
