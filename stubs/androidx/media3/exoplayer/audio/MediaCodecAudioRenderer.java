/* Stand-in for media3's MediaCodecAudioRenderer: hasPendingReportedSkippedSilence asks for a
   skipped-silence report. AudioSinkListener stands in for its audio sink listener; renderer is the
   renderer it belongs to. */
package androidx.media3.exoplayer.audio;

public class MediaCodecAudioRenderer {
    public static class AudioSinkListener { public MediaCodecAudioRenderer renderer; }

    public boolean hasPendingReportedSkippedSilence;
}
