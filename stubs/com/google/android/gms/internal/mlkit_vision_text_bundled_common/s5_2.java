/* Stand-in for an ML Kit internal check helper: f(message, state) fails when state is false. */
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class s5_2 {
    public static void f(Object message, boolean state) {
        if (!state) throw new IllegalStateException(String.valueOf(message));
    }
}
