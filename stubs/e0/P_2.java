/* Stand-in for a CameraX recording task; r runs its step once. */
package e0;

public class P_2 {
    public final Runnable step;

    public P_2(Runnable step) { this.step = step; }

    public void r() { step.run(); }
}
