/* Stand-in for CameraX's camera executor wrapper handed to CameraPipe's thread config: runs tasks on the wrapped executor. */
package R;

import java.util.concurrent.Executor;

public final class h_2 implements Executor {
    private final Executor executor;

    public h_2(Executor executor) { this.executor = executor; }

    @Override public void execute(Runnable r) { executor.execute(r); }
}
