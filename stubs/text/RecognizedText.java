/* Stand-in for ML Kit's Text.TextBase (not served): recognized text, its box, corner points and language. */
package text;

import android.graphics.Rect;
import java.util.List;

public class RecognizedText {
    public final String text;
    public final Rect boundingBox;
    public final List cornerPoints;
    public final String recognizedLanguage;
    public final Object extra;

    public RecognizedText(String text, Rect boundingBox, List cornerPoints, String recognizedLanguage, Object extra) {
        this.text = text;
        this.boundingBox = boundingBox;
        this.cornerPoints = cornerPoints;
        this.recognizedLanguage = recognizedLanguage;
        this.extra = extra;
    }
}
