/* Stands in for ML Kit's aggregated-detection proto builder. */
package metrics;

public class ProtoBuilder {
    public int count;
    public SampleBucket sample;
    public Percentiles percentiles;
}
