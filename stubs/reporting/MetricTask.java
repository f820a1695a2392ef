/* Stands in for ML Kit's metric logging task: publishes one event through its collector. */
package reporting;

import events.MetricWrapper;
import metrics.MetricType;
import metrics.StatisticsCollector;

public class MetricTask implements Runnable {
    public final StatisticsCollector collector;
    public final MetricWrapper event;
    public final MetricType type;
    public final String name;

    public MetricTask(StatisticsCollector collector, MetricWrapper event, MetricType type, String name) {
        this.collector = collector;
        this.event = event;
        this.type = type;
        this.name = name;
    }

    @Override public void run() { collector.publish(event, type, name); }
}
