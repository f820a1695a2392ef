/* Stand-in for CameraX's CameraPipe (no camera here): holds the config it was created with. */
package A;

public final class z_2 {
    public final w_2 a;

    z_2(w_2 a) { this.a = a; }
}
