/* Stand-in for CameraX's camera bindings handed to the camera factory (no members used). */
package camerax.pipe;

public class CameraBindings {
}
