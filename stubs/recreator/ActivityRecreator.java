/* Stand-in for androidx ActivityRecreator's statics (the real androidx.core.app.ActivityRecreator is
   package-private, so this one lives apart): mainHandler; mainThreadField and tokenField, the
   ActivityThread and token fields; the reflective performStopActivity and requestRelaunchActivity
   hooks. Without hooks (null) callers fall back to recreate(). */
package recreator;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreator {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Field mainThreadField, tokenField;
    public static Method performStopActivity3ParamsMethod, performStopActivity2ParamsMethod, requestRelaunchActivityMethod;
}
