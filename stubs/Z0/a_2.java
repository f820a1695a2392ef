/* Stand-in for media3's Log: g logs an error. */
package Z0;

public final class a_2 {
    public static void g(String tag, String msg, Throwable t) { android.util.Log.e(tag, msg, t); }
}
