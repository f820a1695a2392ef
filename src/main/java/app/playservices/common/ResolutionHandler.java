/*
 * A handler that acts only on message 1: it checks service availability against
 * AvailabilityDefaults.requiredVersion and, for four status codes, posts an error notification
 * carrying a resolution intent when there is one.
 */
package app.playservices.common;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import messaging.LooperHandler;

public final class ResolutionHandler extends LooperHandler {

    public final Context appContext;

    public final ApiAvailability availability;

    public ResolutionHandler(ApiAvailability availability, Context appContext) {
        // Runs on the calling thread's looper when it has one, else on the main looper, so
        // constructing it on a thread without a looper still works.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 2);
        this.availability = availability;
        // Keeps the application context so that a short-lived context passed in, such as an
        // activity, is not retained.
        this.appContext = appContext.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + what);
        } else {
            int gpsStatus = AvailabilityDefaults.requiredVersion;
            int availability = this.availability.getAvailability(this.appContext, gpsStatus);
            AtomicBoolean notificationFlag = ServicesState.notificationFlag;
            // only these status codes get an error notification
            if (availability == 1 || availability == 2 || availability == 3 || availability == 9) {
                Intent resolutionIntent = this.availability.getResolutionIntent(this.appContext, availability, "n");
                PendingIntent pendingIntent = null;
                if (resolutionIntent != null) {
                    // Without a resolution intent the notification is still shown, with a null
                    // PendingIntent.
                    pendingIntent = PendingIntent.getActivity(this.appContext, 0, resolutionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                }

                this.availability.showErrorNotification(this.appContext, availability, pendingIntent);
            }
        }
    }
}
