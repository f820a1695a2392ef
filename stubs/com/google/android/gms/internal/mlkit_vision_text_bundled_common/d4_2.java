/* Stand-in for ML Kit's internal named value (not served): a holds its text. */
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public class d4_2 {
    public final String a;

    public d4_2(String a) {
        this.a = a;
    }
}
