/* Stand-in for CameraX's AudioSource: g state (1 started, 2 released), d sets the state, f stops
   capture, a starts it; q_2 marks that a start was requested. */
package h0;

public class d_2 {
    public int g;
    public boolean q_2, capturing;

    public void d(int state) { g = state; }
    public void f() { capturing = false; }
    public void a() { capturing = true; }
}
