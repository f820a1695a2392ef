/* Stand-in for CameraPipe.CameraInteropConfig: a device callbacks, b session bridge, c open-retry timeout. */
package A;

public final class v_2 {
    public final x.k_2 a;
    public final kotlin.Pair<?, ?> b;
    public final D.f_2 c;

    public v_2(x.k_2 a, kotlin.Pair<?, ?> b, D.f_2 c) { this.a = a; this.b = b; this.c = c; }
}
