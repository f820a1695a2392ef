/* Stand-in for datatransport's SchedulerConfig (not served): clock and per-priority upload settings. */
package scheduling;

import java.util.Map;

public final class SchedulerSettings {
    public final network.TimeSource clock;
    public final Map values;

    public SchedulerSettings(network.TimeSource clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
