/* Stand-in for media3's AudioManagerCompat: getAudioManager returns the system AudioManager. */
package androidx.media3.common.audio;

public final class AudioManagerCompat {
    public static android.media.AudioManager getAudioManager(android.content.Context context) {
        return (android.media.AudioManager) context.getSystemService(android.content.Context.AUDIO_SERVICE);
    }
}
