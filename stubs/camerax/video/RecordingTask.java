/* Stand-in for a CameraX recording task; runStep runs its step once. */
package camerax.video;

public class RecordingTask {
    public final Runnable step;

    public RecordingTask(Runnable step) { this.step = step; }

    public void runStep() { step.run(); }
}
