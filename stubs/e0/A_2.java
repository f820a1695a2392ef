/* Stand-in for a CameraX holder of an AudioSource a. */
package e0;

public class A_2 {
    public final h0.d_2 a;

    public A_2(h0.d_2 a) { this.a = a; }
}
