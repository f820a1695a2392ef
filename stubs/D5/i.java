/* Stands in for kotlin.jvm.internal.Intrinsics as the obfuscated code names it. */
package D5;

import java.util.Arrays;

public final class i {
    public static void b(Object value) { kotlin.jvm.internal.Intrinsics.checkNotNull(value); }
    public static void e(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }

    // Drops the stack frames up to and including the last one of the given class.
    public static Throwable i(Throwable t, String className) {
        StackTraceElement[] st = t.getStackTrace();
        int last = -1;
        for (int k = 0; k < st.length; k++) if (className.equals(st[k].getClassName())) last = k;
        t.setStackTrace(Arrays.copyOfRange(st, last + 1, st.length));
        return t;
    }
}
