/* Stands in for ML Kit's built percentile proto. */
package metrics;

import builders.StatsBuilder;

public class Percentiles {
    public final Object mean;
    public final long min, p25, p50, p75, max;

    public Percentiles(StatsBuilder b) {
        mean = b.value;
        min = b.min;
        p25 = b.p25;
        p50 = b.p50;
        p75 = (Long) b.data;
        max = b.max;
    }
}
