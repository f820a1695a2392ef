/* Stand-in for media3's DefaultAnalyticsCollector: I gives the current event time, N records an
   event under an id, f is its listener set (d releases it). */
package e1;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public static class Listeners { public boolean released; public void d() { released = true; } }

    public final Listeners f = new Listeners();
    public final List<Object[]> events = new ArrayList<>();

    public Object I() { return android.os.SystemClock.elapsedRealtime(); }

    public void N(Object time, int id, b_2 event) { events.add(new Object[]{time, id, event}); }
}
