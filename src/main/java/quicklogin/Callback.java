/* Shared state and helpers of the carrier login: sequence id, text checks, cache keys and cached addresses. */
package quicklogin;

import android.content.Context;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Callback {
    private static final Callback instance = new Callback();
    /** Sequence id of the running login; empty when none. */
    public static volatile String seqId = "";

    public static Callback getInstance() { return instance; }

    public static boolean isEmpty(String s) { return TextUtils.isEmpty(s); }

    public static boolean isNotEmpty(String s) { return !TextUtils.isEmpty(s); }

    /** Preference key of a cached value: package, kind, style suffix and tag. */
    public static String buildCacheKey(Context context, int kind, String ext, String tag) {
        return context == null ? "" : context.getPackageName() + "_" + kind + ext + tag;
    }

    /** The carrier addresses saved by saveAddresses ("ip:port"); empty when none are saved. */
    public static List loadAddresses(Context context) {
        String saved = context == null ? null : context.getSharedPreferences("cuAuthCacheName", 0).getString("carrierAddresses", null);
        return TextUtils.isEmpty(saved) ? new ArrayList() : new ArrayList(Arrays.asList(saved.split(",")));
    }

    public static void saveAddresses(Context context, List addresses) {
        if (context != null) context.getSharedPreferences("cuAuthCacheName", 0).edit()
                .putString("carrierAddresses", TextUtils.join(",", addresses)).commit();
    }
}
