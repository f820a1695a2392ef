/* Stand-in for ML Kit's internal confidence holder (not served). */
package vision;

public final class ConfidenceValue {
    public final float value;

    public ConfidenceValue(float value) {
        this.value = value;
    }
}
