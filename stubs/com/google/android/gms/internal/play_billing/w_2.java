/* Stands in for Play Billing's internal logger: h logs a warning. */
package com.google.android.gms.internal.play_billing;

public final class w_2 {
    public static void h(String tag, String msg) { android.util.Log.w(tag, msg); }
}
