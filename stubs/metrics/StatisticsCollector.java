/* Stands in for ML Kit's metrics logger: collected samples per type, and the events it published. */
package metrics;

import events.MetricWrapper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StatisticsCollector {
    public final Map metrics = new ConcurrentHashMap();
    public final List<MetricWrapper> published = new CopyOnWriteArrayList<>();
    public final String name;

    public StatisticsCollector(String name) { this.name = name; }

    public String name() { return name; }

    public void publish(MetricWrapper event, MetricType type, String name) { published.add(event); }

    // Nearest-rank percentile of a sorted list of Longs.
    public static long percentile(List values, double p) {
        int idx = (int) Math.ceil(p / 100.0 * values.size()) - 1;
        return (Long) values.get(Math.max(0, Math.min(values.size() - 1, idx)));
    }
}
