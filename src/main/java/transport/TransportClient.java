/* Event upload backend: the context and the wall and uptime clocks that time its requests. */
package transport;

import android.content.Context;

public class TransportClient {
    public final Context context;
    public final app.bridge.WallClock wallClock;
    public final app.bridge.UptimeClock uptimeClock;

    public TransportClient(Context context, app.bridge.WallClock wallClock, app.bridge.UptimeClock uptimeClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
    }
}
