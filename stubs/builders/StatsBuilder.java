/* Stands in for ML Kit's proto builders: generic value/data slots plus percentile fields. */
package builders;

public class StatsBuilder {
    public Object value, data;
    public long max, p50, p25, min;
}
