/*
 * The app's JPush receiver, registered in the manifest: each opened notification is recorded through
 * GrowthPlugin.recordPushOpen, where push.pending and push.ack find it.
 */
package growth.bridge;

import android.content.Context;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class PushOpenReceiver extends JPushMessageReceiver {
  @Override
  public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    GrowthPlugin.recordPushOpen(context, message.msgId);
  }
}
