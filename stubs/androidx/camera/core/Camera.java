/* Stand-in for CameraX's Camera (not served): a plain camera device of the stand-in provider. */
package androidx.camera.core;

public final class Camera {
    private final CameraInfo info;

    public Camera(CameraInfo info) { this.info = info; }

    public CameraInfo getCameraInfo() { return info; }
}
