/* Stand-in for CameraX's SurfaceRequest: the surface request a recorder's video setup is retried with. */
package androidx.camera.core;

public class SurfaceRequest {
}
