/* Stand-in for CameraPipe.ThreadConfig: a the camera executor; b the Kotlin default-arguments mask it was built with. */
package A;

import java.util.concurrent.Executor;

public final class y_2 {
    public final Executor a;
    public final int b;

    public y_2(Executor a, int b) { this.a = a; this.b = b; }
}
