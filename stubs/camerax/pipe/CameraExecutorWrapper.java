/* Stand-in for CameraX's camera executor wrapper handed to CameraPipe's thread config: runs tasks on the wrapped executor. */
package camerax.pipe;

import java.util.concurrent.Executor;

public final class CameraExecutorWrapper implements Executor {
    private final Executor executor;

    public CameraExecutorWrapper(Executor executor) { this.executor = executor; }

    @Override public void execute(Runnable r) { executor.execute(r); }
}
