/* Stand-in for CameraX's camera device state callback given to CameraPipe's interop config (no members used). */
package x;

public class k_2 {
}
