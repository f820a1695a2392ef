/* Stand-in for ML Kit's internal recognizer response for one text element (not served). */
package vision;

public class TextResponse {
    public TextRegion region;
    public String language;
    public String text;
}
