/* Stand-in for CameraX's video encoder options. */
package N;

public class W0_2 {
}
