/* Stand-in for CameraX's interop state-callback repository: a pairs the device callback (x.k_2) with the session bridge (p1.m_2). */
package s;

public class f_2 {
    public final p1.m_2 a;

    public f_2(p1.m_2 a) { this.a = a; }
}
