/* Stand-in for the carrier login SDK's network helpers (not served): SDK version parts and duration reports. */
package network;

public final class NetworkUtils {
    /** Version split at its dots, dots kept: "5", ".", "9", ... ; the even entries are the numbers. */
    public static final String[] versionParts = {"5", ".", "9", ".", "4", ".", "1"};

    public static void reportDuration(TimingListener listener, String elapsedMs) {
        if (listener != null) listener.onDuration(elapsedMs);
    }
}
