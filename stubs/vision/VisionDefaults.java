/* Stand-in for ML Kit's internal defaults (not served): the confidence reported when none is known. */
package vision;

public final class VisionDefaults {
    public static final ConfidenceValue confidence = new ConfidenceValue(0f);
}
