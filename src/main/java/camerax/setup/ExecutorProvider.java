/* The shared callback executor. */
package camerax.setup;

import executors.CallbackExecutor;

/**
 * Creates the single executor on the first call; the lock makes concurrent first callers share one
 * instance.
 */
public final class ExecutorProvider {
    private static CallbackExecutor instance;

    public static synchronized CallbackExecutor get() {
        if (instance == null) instance = new CallbackExecutor();
        return instance;
    }
}
