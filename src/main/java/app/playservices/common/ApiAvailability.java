/*
 * Play services availability (GoogleApiAvailability) under the names the app uses, plus the error
 * notification carrying a resolution PendingIntent.
 */
package app.playservices.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.GoogleApiAvailability;

public class ApiAvailability extends GoogleApiAvailability {
    /**
     * A fixed id, so each newer notification replaces the previous one instead of adding another.
     */
    public static final int NOTIFICATION_ID = 39789;

    /**
     * Returns a ConnectionResult status code. minVersion is the lowest Play services version code
     * that counts as available.
     */
    public int getAvailability(Context context, int minVersion) {
        return isGooglePlayServicesAvailable(context, minVersion);
    }

    /**
     * tracking is passed through unchanged to the library call.
     */
    public Intent getResolutionIntent(Context context, int errorCode, String tracking) {
        return getErrorResolutionIntent(context, errorCode, tracking);
    }

    /** Posts the "update/enable Google Play services" notification; tapping it opens pendingIntent. */
    public void showErrorNotification(Context context, int errorCode, PendingIntent pendingIntent) {
        // Once notificationFlag is set, no notification is posted at all.
        if (ServicesState.notificationFlag.get()) return;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists updates it, so repeating this on every call
        // is harmless. Channels, like the Builder constructor taking a channel id, need API 26 or
        // later.
        nm.createNotificationChannel(new NotificationChannel("com.google.android.gms.availability", "Google Play services", NotificationManager.IMPORTANCE_DEFAULT));
        Notification n = new Notification.Builder(context, "com.google.android.gms.availability")
            .setSmallIcon(android.R.drawable.stat_sys_warning)
            .setContentTitle("Google Play services")
            .setContentText(getErrorString(errorCode))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build();
        // Posting under the same id replaces any earlier notification. setAutoCancel removes it
        // once the user taps it.
        nm.notify(NOTIFICATION_ID, n);
    }
}
