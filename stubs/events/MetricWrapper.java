/* Stands in for ML Kit's logged event: the event builder and a flags word. */
package events;

public class MetricWrapper {
    public final builders.StatsBuilder event;
    public final int flags;

    public MetricWrapper(builders.StatsBuilder event, int flags) {
        this.event = event;
        this.flags = flags;
    }
}
