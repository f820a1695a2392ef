/*
 * Stand-in for CameraX's Preview (not served): a preview stream; once bound and given a surface
 * provider it asks the provider for a surface of the camera's preview size.
 */
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

public final class Preview extends UseCase {
    /** Receives the preview's surface request: the size the camera will draw at. */
    public interface SurfaceProvider {
        void onSurfaceRequested(Size resolution);
    }

    private SurfaceProvider surfaceProvider;
    private int targetRotation = Surface.ROTATION_0;

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        request();
    }

    public SurfaceProvider getSurfaceProvider() { return surfaceProvider; }

    public void setTargetRotation(int rotation) { targetRotation = rotation; }

    public int getTargetRotation() { return targetRotation; }

    /** Null while unbound. The preview streams at the camera's largest size, at most 1920x1080. */
    public ResolutionInfo getResolutionInfo() {
        if (camera == null) return null;
        Size max = camera.getCameraInfo().getMaxSize();
        Size size = new Size(Math.min(max.getWidth(), 1920), Math.min(max.getHeight(), 1080));
        int degrees = (camera.getCameraInfo().getSensorRotationDegrees() - 90 * targetRotation + 360) % 360;
        return new ResolutionInfo(size, degrees);
    }

    @Override
    public void onBind(Camera camera) {
        super.onBind(camera);
        request();
    }

    private void request() {
        if (camera != null && surfaceProvider != null) surfaceProvider.onSurfaceRequested(getResolutionInfo().getResolution());
    }
}
