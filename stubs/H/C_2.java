/* Stand-in for CameraX's camera bindings handed to the camera factory (no members used). */
package H;

public class C_2 {
}
