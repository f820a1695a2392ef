/* Stand-in for CameraX's retry runnable: calls the setup task's setupVideo again with the same request and timebase. */
package camerax.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.Recorder;

public class SetupVideoRunnable implements Runnable {
    public final Recorder.SetupVideoTask action;
    public final SurfaceRequest input;
    public final Timebase options;
    public final int kind;

    public SetupVideoRunnable(Recorder.SetupVideoTask action, SurfaceRequest input, Timebase options, int kind) {
        this.action = action;
        this.input = input;
        this.options = options;
        this.kind = kind;
    }

    @Override public void run() { action.setupVideo(input, options); }
}
