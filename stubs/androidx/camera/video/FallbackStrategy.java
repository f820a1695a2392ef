/* Stand-in for CameraX's FallbackStrategy (not served): made by its own API, carried by QualitySelector. */
package androidx.camera.video;

public final class FallbackStrategy {
}
