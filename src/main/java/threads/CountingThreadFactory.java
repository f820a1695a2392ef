/* Makes the threads of a pool, numbering them from count. */
package threads;

import java.util.concurrent.ThreadFactory;

public class CountingThreadFactory implements ThreadFactory {
    public int count;

    @Override
    public synchronized Thread newThread(Runnable r) {
        return new Thread(r, "flutter-worker-" + count++);
    }
}
