/* An audio source worker and the executor its work runs on. */
package workers;

import java.util.concurrent.Executor;

public final class Worker {
    public final Executor executor;
    public boolean released;

    public Worker(Executor executor) { this.executor = executor; }
}
