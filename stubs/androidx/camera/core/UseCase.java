/* Stand-in for CameraX's UseCase (not served): knows the camera it is bound to, if any. */
package androidx.camera.core;

public abstract class UseCase {
    Camera camera;

    /** The bound camera, or null while unbound. */
    public Camera getCamera() { return camera; }

    /** Called by the provider when the use case is bound (camera) or unbound (null). */
    public void onBind(Camera camera) { this.camera = camera; }
}
