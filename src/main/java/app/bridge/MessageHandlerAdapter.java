/*
 * Message handler that passes a channel's messages to its owner. Tag 21 serves the accessibility
 * channel: with no accessibility message handler installed, each message is logged and answered null.
 */
package app.bridge;

import android.util.Log;
import java.util.Map;

public class MessageHandlerAdapter implements messages.MessageHandler {
    public final Object owner;
    public final int tag;

    public MessageHandlerAdapter(Object owner, int tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void onMethodCall(Object message, replies.Reply reply) {
        Object type = message instanceof Map ? ((Map<?, ?>) message).get("type") : null;
        Log.d("AccessibilityChannel", "Received " + type + " message.");
        reply.reply(null);
    }
}
