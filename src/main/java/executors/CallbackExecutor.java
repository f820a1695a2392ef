/* Runs callbacks on one shared background thread. */
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Hands every task to one single-thread executor, so callbacks run one at a time, in submission
 * order, on the same background thread.
 */
public final class CallbackExecutor implements Executor {
    private final ExecutorService service = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable r) { service.execute(r); }
}
