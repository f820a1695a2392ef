/* Stand-in for CameraX's Logger: d debug, w warning. */
package androidx.camera.core;

public final class Logger {
    public static void d(String tag, String msg) { android.util.Log.d(tag, msg); }
    public static void w(String tag, String msg) { android.util.Log.w(tag, msg); }
    // Whether debug logging is on for the tag.
    public static boolean isDebugEnabled(String tag) { return android.util.Log.isLoggable(tag, android.util.Log.DEBUG); }
}
