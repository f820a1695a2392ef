/* Stand-in for CameraX's DurationNs (boxed): the camera-open retry timeout given to CameraPipe's interop config (no members used). */
package androidx.camera.camera2.pipe;

public class DurationNs {
}
