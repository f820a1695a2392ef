/* Stand-in for ML Kit's internal named value (not served; obfuscated in the app): text holds its text. */
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public class NamedValue {
    public final String text;

    public NamedValue(String text) {
        this.text = text;
    }
}
