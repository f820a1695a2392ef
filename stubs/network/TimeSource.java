/* Stand-in for a library clock (not served): wall-clock milliseconds. */
package network;

public final class TimeSource {
    public long getTime() { return System.currentTimeMillis(); }
}
