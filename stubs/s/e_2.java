/* Stand-in for CameraX's CameraCoordinator handed to the camera factory (no members used). */
package s;

public class e_2 {
}
