/*
 * Stand-in for Play Services' internal Task implementation: completes once with a result or an
 * exception; success listeners (d), failure registrations (b.r) and completion runnables (a) run
 * when it completes, or at once (k flushes) if it already has.
 */
package D3;

import com.google.android.gms.tasks.OnSuccessListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class j_2 {
    public final Queue b = new Queue();
    boolean done;
    Object result;
    Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    public final class Queue {
        public void r(h_2 registration) { add(() -> registration.complete(j_2.this)); }
    }

    private void add(Runnable r) {
        synchronized (this) { if (!done) { pending.add(r); return; } }
        r.run();
    }

    public j_2 d(Executor executor, OnSuccessListener listener) {
        add(() -> { if (exception == null) executor.execute(() -> listener.onSuccess(result)); });
        return this;
    }

    public j_2 a(Runnable onComplete) { add(onComplete); return this; }

    /** Runs the listeners now if the task has already completed. */
    public void k() {
        List<Runnable> run;
        synchronized (this) { if (!done) return; run = new ArrayList<>(pending); pending.clear(); }
        for (Runnable r : run) r.run();
    }

    public void complete(Object value, Exception error) {
        synchronized (this) { if (done) return; result = value; exception = error; done = true; }
        k();
    }
}
