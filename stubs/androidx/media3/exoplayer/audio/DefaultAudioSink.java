/* Stand-in for media3's DefaultAudioSink: accumulatedSkippedSilenceDurationUs the skipped silence in
   microseconds, listener its listener (listener.renderer the renderer). */
package androidx.media3.exoplayer.audio;

public class DefaultAudioSink {
    public long accumulatedSkippedSilenceDurationUs;
    public final MediaCodecAudioRenderer.AudioSinkListener listener = new MediaCodecAudioRenderer.AudioSinkListener();
}
