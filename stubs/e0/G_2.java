/* Stand-in for CameraX's Recorder: D gives the future of its surface setup, d its sequential executor. */
package e0;

import java.util.concurrent.Executor;

public class G_2 {
    public interface Setup { void a(Runnable listener, Executor executor); }

    public final Executor d;
    public final Setup setup;

    public G_2(Executor d, Setup setup) {
        this.d = d;
        this.setup = setup;
    }

    public Setup D() { return setup; }
}
