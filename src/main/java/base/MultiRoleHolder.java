/*
 * Multi-role holder. Built with (messenger, name, codec, taskQueue, role, marker) it is a basic
 * message channel: each message and its reply pass through the codec (encoded, then decoded).
 */
package base;

import io.flutter.plugin.common.BinaryMessenger;

public class MultiRoleHolder implements app.bridge.ResponseCallback {
    public final int role;
    public Object first, second, third;

    public MultiRoleHolder(BinaryMessenger messenger, String name, messages.ValueCodec codec, Object taskQueue, int role, boolean marker) {
        this.role = role;
        first = messenger;
        second = name;
        third = codec;
    }

    /** Sets (null clears) the channel's handler. */
    public void setMessageHandler(messages.MessageHandler handler) {
        BinaryMessenger messenger = (BinaryMessenger) first;
        messages.ValueCodec codec = (messages.ValueCodec) third;
        if (handler == null) { messenger.setMessageHandler((String) second, null); return; }
        messenger.setMessageHandler((String) second, (message, reply) -> handler.onMethodCall(
                codec.decodeMessage(codec.encodeMessage(message)),
                value -> reply.reply(codec.decodeMessage(codec.encodeMessage(value)))));
    }

    public Object fourth;

    /** Role 6: the response chain of one login request (step, request, params, callback); answers go on to callback. */
    public MultiRoleHolder(Object step, Object request, Object params, Object callback, int role) {
        this.role = role;
        first = step;
        second = request;
        third = params;
        fourth = callback;
    }

    /** Provider role: first supplies the value. */
    public Object get() { return ((java.util.function.Supplier<?>) first).get(); }

    @Override
    public void onResponse(net.HttpResult response) { ((app.bridge.ResponseCallback) fourth).onResponse(response); }

    @Override
    public void onError(errors.SdkError error) { ((app.bridge.ResponseCallback) fourth).onError(error); }
}
