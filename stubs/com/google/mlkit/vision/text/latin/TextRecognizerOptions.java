/* Stand-in for ML Kit's TextRecognizerOptions (Latin script default); carries no settings. */
package com.google.mlkit.vision.text.latin;

public final class TextRecognizerOptions {
}
