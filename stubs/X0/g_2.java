/* Stand-in for media3's AudioManager compat: a returns the system AudioManager. */
package X0;

public final class g_2 {
    public static android.media.AudioManager a(android.content.Context c) {
        return (android.media.AudioManager) c.getSystemService(android.content.Context.AUDIO_SERVICE);
    }
}
