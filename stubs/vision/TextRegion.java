/* Stand-in for ML Kit's internal rotated text box (not served): center, size, angle and confidence. */
package vision;

public class TextRegion {
    public float centerX, centerY, width, height, angleDegrees, confidence;
}
