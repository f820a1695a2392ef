/* Stand-in for ML Kit's internal string mapper (not served): h gives a value's text. */
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public interface h3_2 {
    String h(Object value);
}
