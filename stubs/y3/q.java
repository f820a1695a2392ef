/* Stand-in for CameraX's Logger: a debug, k warning. */
package y3;

public final class q {
    public static void a(String tag, String msg) { android.util.Log.d(tag, msg); }
    public static void k(String tag, String msg) { android.util.Log.w(tag, msg); }
}
