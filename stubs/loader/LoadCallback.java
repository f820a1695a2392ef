/* Stand-in for ExoPlayer's Loader.Callback (not served): told how a load ended. */
package loader;

import java.io.IOException;

public interface LoadCallback {
    void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs);

    retry.RetryDecision onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
