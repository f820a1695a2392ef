/* Stand-in for CameraX's CameraThreadConfig: cameraExecutor is the camera executor. */
package androidx.camera.core.impl;

import java.util.concurrent.Executor;

public class CameraThreadConfig {
    public final Executor cameraExecutor;

    public CameraThreadConfig(Executor cameraExecutor) { this.cameraExecutor = cameraExecutor; }
}
