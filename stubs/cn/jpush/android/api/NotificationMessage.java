/* Stand-in for JPush's NotificationMessage (the Android client SDK is not served): the one member the app's receiver reads. */
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;

    public NotificationMessage(String msgId) { this.msgId = msgId; }
}
