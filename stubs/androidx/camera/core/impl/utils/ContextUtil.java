/* Stand-in for CameraX's ContextUtil: getPersistentApplicationContext gives the persistent application context. */
package androidx.camera.core.impl.utils;

import android.content.Context;

public final class ContextUtil {
    public static Context getPersistentApplicationContext(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
