/* Stands in for ML Kit's built aggregated-detection proto. */
package metrics;

public class ProtoWrapper {
    public final int count;
    public final SampleBucket sample;
    public final Percentiles percentiles;

    public ProtoWrapper(ProtoBuilder b) {
        count = b.count;
        sample = b.sample;
        percentiles = b.percentiles;
    }
}
