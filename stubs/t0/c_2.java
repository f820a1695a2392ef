/* Stand-in for androidx ActivityRecreator's statics: g main handler; b/c the ActivityThread and token
   fields, d/e/f the reflective hooks. Without hooks (null) callers fall back to recreate(). */
package t0;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class c_2 {
    public static final Handler g = new Handler(Looper.getMainLooper());
    public static Field b, c;
    public static Method d, e, f;
}
