/* Stand-in for JiGuang's JCollectionAuth (not served): whether the user allowed the SDKs to collect. */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static boolean auth;

    public static void setAuth(Context ctx, boolean granted) { auth = granted; }
}
