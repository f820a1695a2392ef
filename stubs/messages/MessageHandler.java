/* Stand-in for Flutter's BasicMessageChannel.MessageHandler: handles one decoded message. */
package messages;

public interface MessageHandler {
    void onMethodCall(Object message, replies.Reply reply);
}
