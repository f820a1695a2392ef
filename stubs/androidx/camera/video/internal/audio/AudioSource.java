/*
 * Stand-in for CameraX's AudioSource: state (1 started, 2 released), setState sets the state,
 * stopSendingAudio stops capture, startSendingAudio starts it; startRequested marks that a start
 * was requested.
 */
package androidx.camera.video.internal.audio;

public class AudioSource {
    public int state;
    public boolean startRequested, capturing;

    public void setState(int state) { this.state = state; }
    public void stopSendingAudio() { capturing = false; }
    public void startSendingAudio() { capturing = true; }
}
