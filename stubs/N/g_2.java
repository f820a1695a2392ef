/* Stand-in for CameraX's CameraThreadConfig: a is the camera executor. */
package N;

import java.util.concurrent.Executor;

public class g_2 {
    public final Executor a;

    public g_2(Executor a) { this.a = a; }
}
