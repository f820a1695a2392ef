/* Stand-in for ExoPlayer's Loader (not served): errorDecision is its fixed "don't retry" answer. */
package loader;

public final class LoadScheduler {
    public static final retry.RetryDecision errorDecision = new retry.RetryDecision(false, -9223372036854775807L);
}
