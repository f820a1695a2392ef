/* Stand-in for CameraX's camera-open retry timeout given to CameraPipe's interop config (no members used). */
package D;

public class f_2 {
}
