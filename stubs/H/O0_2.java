/* Stand-in for CameraX's video encoder input. */
package H;

public class O0_2 {
}
