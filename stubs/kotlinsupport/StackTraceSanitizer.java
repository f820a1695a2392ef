/*
 * Stands in for kotlin.jvm.internal.Intrinsics.sanitizeStackTrace, which the stdlib keeps
 * package-private (the rest of Intrinsics is used directly).
 */
package kotlinsupport;

import java.util.Arrays;

public final class StackTraceSanitizer {
    // Drops the stack frames up to and including the last one of the given class.
    public static Throwable sanitizeStackTrace(Throwable t, String className) {
        StackTraceElement[] st = t.getStackTrace();
        int last = -1;
        for (int k = 0; k < st.length; k++) if (className.equals(st[k].getClassName())) last = k;
        t.setStackTrace(Arrays.copyOfRange(st, last + 1, st.length));
        return t;
    }
}
