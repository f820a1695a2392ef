/*
 * Multi-role holder. Built with (messenger, name, codec, taskQueue, role, marker) it is a basic
 * message channel: each message and its reply pass through the codec (encoded, then decoded).
 */
package base;

public class MultiRoleHolder {
    public final int role;
    public Object first, second, third;

    public MultiRoleHolder(X4.f_2 messenger, String name, messages.ValueCodec codec, Object taskQueue, int role, boolean marker) {
        this.role = role;
        first = messenger;
        second = name;
        third = codec;
    }

    /** Sets (null clears) the channel's handler. */
    public void setMessageHandler(messages.MessageHandler handler) {
        X4.f_2 messenger = (X4.f_2) first;
        messages.ValueCodec codec = (messages.ValueCodec) third;
        if (handler == null) { messenger.setMessageHandler((String) second, null); return; }
        messenger.setMessageHandler((String) second, (message, reply) -> handler.onMethodCall(
                codec.decodeMessage(codec.encodeMessage(message)),
                value -> reply.reply(codec.decodeMessage(codec.encodeMessage(value)))));
    }
}
