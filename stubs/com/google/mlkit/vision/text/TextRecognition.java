/* Stand-in for ML Kit's TextRecognition (not served): getClient makes a stand-in recognizer. */
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public final class TextRecognition {
    public static TextRecognizer getClient(TextRecognizerOptions options) { return new TextRecognizer(); }
}
