/* Shared executors: the main thread's, and one running tasks at once on the calling thread. */
package util;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class ExecutorProvider {
    private static Handler main;

    public static synchronized Executor mainThread() {
        if (main == null) main = new Handler(Looper.getMainLooper());
        return main::post;
    }

    public static Executor direct() { return Runnable::run; }
}
