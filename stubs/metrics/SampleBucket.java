/* Stands in for ML Kit's sample bucket key (a name). */
package metrics;

public class SampleBucket {
    public final String name;

    public SampleBucket(String name) { this.name = name; }
}
