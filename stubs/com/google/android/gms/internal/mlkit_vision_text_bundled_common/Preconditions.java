/* Stand-in for an ML Kit internal check helper (obfuscated in the app): checkState(message, state) fails when state is false. */
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class Preconditions {
    public static void checkState(Object message, boolean state) {
        if (!state) throw new IllegalStateException(String.valueOf(message));
    }
}
