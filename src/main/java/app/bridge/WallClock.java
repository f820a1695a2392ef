/* Wall-clock time of the event transport, in epoch ms. */
package app.bridge;

public class WallClock {
    public long getTime() { return System.currentTimeMillis(); }
}
