/* Stand-in for ExoPlayer's Loader.LoadErrorAction (not served): whether and when a failed load is retried. */
package retry;

public final class RetryDecision {
    public final boolean retry;
    public final long delayMs;

    public RetryDecision(boolean retry, long delayMs) {
        this.retry = retry;
        this.delayMs = delayMs;
    }
}
