/* Stand-in for media3's DefaultAnalyticsCollector: generateCurrentPlayerMediaPeriodEventTime gives the
   current event time, sendEvent records an event under an id, listeners is its listener set.
   AnalyticsEvent and ListenerEvent stand in for its event lambdas, tagged by kind; ListenerEvent
   records the listeners it reached. */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

import java.util.ArrayList;
import java.util.List;

public class DefaultAnalyticsCollector {
    public static class AnalyticsEvent {
        public final int kind;

        public AnalyticsEvent(int kind) { this.kind = kind; }
    }

    public static class ListenerEvent implements ListenerSet.Event {
        public final int kind;
        public int delivered;

        public ListenerEvent(int kind) { this.kind = kind; }

        @Override public void invoke(Object listener) { delivered++; }
    }

    public final ListenerSet listeners = new ListenerSet();
    public final List<Object[]> events = new ArrayList<>();

    public Object generateCurrentPlayerMediaPeriodEventTime() { return android.os.SystemClock.elapsedRealtime(); }

    public void sendEvent(Object eventTime, int eventFlag, AnalyticsEvent event) { events.add(new Object[]{eventTime, eventFlag, event}); }
}
