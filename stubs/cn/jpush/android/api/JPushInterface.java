/*
 * Stand-in for JPush's JPushInterface (not served). There is no push server here, so no
 * registration id is ever granted by itself: it stays "" unless a test sets registrationId.
 */
package cn.jpush.android.api;

import android.content.Context;
import cn.jpush.android.data.JPushCollectControl;

public class JPushInterface {
    public static boolean debug, initialized, stopped, smartPush = true, dataInsights = true, geofence = true, linkMerge = true;
    public static JPushCollectControl collectControl;
    public static String registrationId = "";
    public static int clearedCount;

    public static void setDebugMode(boolean on) { debug = on; }
    public static void setCollectControl(Context ctx, JPushCollectControl c) { collectControl = c; }
    public static void setSmartPushEnable(Context ctx, boolean on) { smartPush = on; }
    public static void setDataInsightsEnable(Context ctx, boolean on) { dataInsights = on; }
    public static void setGeofenceEnable(Context ctx, boolean on) { geofence = on; }
    public static void setLinkMergeEnable(Context ctx, boolean on) { linkMerge = on; }

    public static void init(Context ctx) {
        if (!cn.jiguang.api.utils.JCollectionAuth.auth) throw new IllegalStateException("collection auth not granted");
        initialized = true;
    }

    public static void resumePush(Context ctx) { if (initialized) stopped = false; }
    /**
     * Only sets a flag, whereas JPush's stopPush stops the push service.
     */
    public static void stopPush(Context ctx) { stopped = true; }
    /**
     * Only counts calls, whereas JPush's clearAllNotifications removes the notifications it has
     * shown.
     */
    public static void clearAllNotifications(Context ctx) { clearedCount++; }
    public static String getRegistrationID(Context ctx) { return initialized ? registrationId : ""; }
}
