/* Stand-in for media3's ExoPlayerImplInternal: analyticsCollector is its analytics collector. */
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public class ExoPlayerImplInternal {
    public final DefaultAnalyticsCollector analyticsCollector = new DefaultAnalyticsCollector();
}
