/*
 * Stand-in for JPush's JPushMessageReceiver (the Android client SDK is not served). As the SDK does,
 * notificationOpened broadcasts an opened notification to the receiver the app's manifest registers
 * for ACTION, and onReceive hands it to onNotifyMessageOpened. Nothing is delivered while push is not
 * running (never initialized, or stopped).
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVER_MESSAGE";

    public static boolean notificationOpened(Context ctx, String msgId) {
        if (!JPushInterface.initialized || JPushInterface.stopped) return false;
        ctx.sendBroadcast(new Intent(ACTION).addCategory(ctx.getPackageName()).setPackage(ctx.getPackageName())
                .putExtra("opened", msgId));
        return true;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        if (intent.hasExtra("opened")) onNotifyMessageOpened(ctx, new NotificationMessage(intent.getStringExtra("opened")));
    }

    public void onNotifyMessageOpened(Context ctx, NotificationMessage message) {}
}
