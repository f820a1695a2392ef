/* Stand-in for CameraX's CameraCoordinator handed to the camera factory (no members used). */
package androidx.camera.core.concurrent;

public class CameraCoordinator {
}
