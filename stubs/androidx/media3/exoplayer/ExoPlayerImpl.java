/* Stand-in for media3's ExoPlayerImpl: audioSessionIdState the session state, applicationContext the context. */
package androidx.media3.exoplayer;

import androidx.media3.common.util.BackgroundThreadStateHandler;

public class ExoPlayerImpl {
    public final BackgroundThreadStateHandler<Integer> audioSessionIdState = new BackgroundThreadStateHandler<>();
    public final android.content.Context applicationContext;

    public ExoPlayerImpl(android.content.Context applicationContext) { this.applicationContext = applicationContext; }
}
