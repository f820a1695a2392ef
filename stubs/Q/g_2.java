/* Stand-in for CameraX's ContextUtil: a gives the persistent application context. */
package Q;

import android.content.Context;

public final class g_2 {
    public static Context a(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
