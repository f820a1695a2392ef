/* Kind 14: marks the shared flag done and unregisters the listener from the owner. */
package session;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Callback implements Runnable {
    public final AtomicBoolean done;
    public final Registry registry;
    public final Object listener;
    public final int kind;

    public Callback(AtomicBoolean done, Registry registry, Object listener, int kind) { this.done = done; this.registry = registry; this.listener = listener; this.kind = kind; }

    @Override
    public void run() {
        if (done.compareAndSet(false, true)) registry.owner.unregister(listener);
    }
}
