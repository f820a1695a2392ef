/* Stand-in for CameraX's setupVideo retry action: d done, e attempt count, a/b encoder input and
   options, g the recorder; c is called with each retry. */
package e0;

public class E_2 {
    public boolean d;
    public int e;
    public H.O0_2 a;
    public N.W0_2 b;
    public G_2 g;

    public void c(H.O0_2 input, N.W0_2 options) { e++; }
}
