/* Stand-in for CameraX's Logger: a debug, k warning. */
package y3;

public final class q {
    public static void a(String tag, String msg) { android.util.Log.d(tag, msg); }
    public static void k(String tag, String msg) { android.util.Log.w(tag, msg); }
    // Whether debug logging is on for the tag.
    public static boolean e(String tag) { return android.util.Log.isLoggable(tag, android.util.Log.DEBUG); }
}
