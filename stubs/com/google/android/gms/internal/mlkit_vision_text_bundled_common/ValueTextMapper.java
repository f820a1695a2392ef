/* Stand-in for ML Kit's internal string mapper (not served; obfuscated in the app): textOf gives a value's text. */
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public interface ValueTextMapper {
    String textOf(Object value);
}
