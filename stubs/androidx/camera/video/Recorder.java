/*
 * Stand-in for CameraX's Recorder: safeToCloseVideoEncoder gives the future its video setup waits
 * on, sequentialExecutor its sequential executor. SetupVideoTask stands in for its setupVideo
 * retry task.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import java.util.concurrent.Executor;

public class Recorder {
    public interface CloseFuture { void addListener(Runnable listener, Executor executor); }

    public final Executor sequentialExecutor;
    public final CloseFuture closeFuture;

    public Recorder(Executor sequentialExecutor, CloseFuture closeFuture) {
        this.sequentialExecutor = sequentialExecutor;
        this.closeFuture = closeFuture;
    }

    public CloseFuture safeToCloseVideoEncoder() { return closeFuture; }

    /*
     * Stand-in for Recorder's setupVideo retry task: isComplete done, retryCount attempt count,
     * surfaceRequest/timebase what setup is retried with, recorder the recorder; setupVideo is
     * called with each retry.
     */
    public static class SetupVideoTask {
        public boolean isComplete;
        public int retryCount;
        public SurfaceRequest surfaceRequest;
        public Timebase timebase;
        public Recorder recorder;

        public void setupVideo(SurfaceRequest surfaceRequest, Timebase timebase) { retryCount++; }
    }
}
