/* Task run once a future completes. */
package deferred;

import scheduler.ScheduledCallableFuture;

public class DeferredTask implements Runnable {
    public final Object owner;
    public final int tag;

    public DeferredTask(Object owner, int tag) {
        this.owner = owner;
        this.tag = tag;
    }

    /** Tag 9: the completer's future ended first (cancelled), so the scheduled callable is cancelled too. */
    @Override
    public void run() {
        app.bridge.MultiRoleHandler h = (app.bridge.MultiRoleHandler) owner;
        ScheduledCallableFuture f = (ScheduledCallableFuture) h.third;
        if (f.completerRef.getAndSet(null) != null) f.cancelled = true;
    }
}
