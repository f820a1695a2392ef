/* Uptime of the event transport, in ms since boot. */
package app.bridge;

public class UptimeClock {
    public long getTime() { return android.os.SystemClock.elapsedRealtime(); }
}
