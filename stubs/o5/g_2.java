/* Stand-in for kotlin.Result as the obfuscated code names it: a holds the value or an o5.f_2 failure. */
package o5;

public final class g_2 {
    public final Object a;

    public g_2(Object a) { this.a = a; }

    // The exception of a failed result, else null.
    public static Throwable a(Object value) { return value instanceof f_2 ? ((f_2) value).a : null; }
}
