/* Stand-in for CameraPipe.CameraInteropConfig: a device callbacks, b session bridge, c open-retry timeout. */
package A;

public final class v_2 {
    public final x.k_2 a;
    public final p1.m_2 b;
    public final D.f_2 c;

    public v_2(x.k_2 a, p1.m_2 b, D.f_2 c) { this.a = a; this.b = b; this.c = c; }
}
