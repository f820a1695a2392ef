/* Stand-in for Play Services' main-thread executor (not served under this name): posts to the main looper. */
package R;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class e_2 implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable r) { handler.post(r); }
}
