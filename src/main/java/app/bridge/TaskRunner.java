/* Runs the carrier login's background tasks one at a time on a daemon thread. */
package app.bridge;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskRunner {
    private static final ExecutorService pool = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "sdk-task");
        t.setDaemon(true);
        return t;
    });

    public static void execute(Runnable task) { pool.execute(task); }
}
