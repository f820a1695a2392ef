/* Stand-in for CameraPipe's factory (no nameable CameraX class): create makes a pipe from its config. */
package camerax.pipe;

import androidx.camera.camera2.pipe.CameraPipe;

public final class CameraPipeFactory {
    public static CameraPipe create(CameraPipe.Config config) { return new CameraPipe(config); }
}
