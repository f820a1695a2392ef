/* Stand-in for Play Services' failure-listener registration: runs the listener on its executor if the task failed. */
package D3;

import com.google.android.gms.tasks.OnFailureListener;
import java.util.concurrent.Executor;

public final class h_2 {
    public final Executor executor;
    public final OnFailureListener listener;

    public h_2(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void complete(j_2 task) {
        if (task.exception != null) executor.execute(() -> listener.onFailure(task.exception));
    }
}
