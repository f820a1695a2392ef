/*
 * Stand-in for Flutter's BasicMessageChannel: a named channel on a messenger with a codec. Each
 * message and each reply passes through the codec (encode, then decode), as over the engine.
 */
package channels;

import java.nio.ByteBuffer;
import messaging.MessageCodec;

public class TouchTracker {
    public final io.flutter.plugin.common.BinaryMessenger messenger;
    public final String name;
    public final MessageCodec codec;

    /** taskQueue, defaults and marker are the Kotlin default-argument tail; they change nothing here. */
    public TouchTracker(io.flutter.plugin.common.BinaryMessenger messenger, String name, MessageCodec codec, Object taskQueue, int defaults, boolean marker) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    private Object pass(Object value) {
        ByteBuffer bytes = codec.encodeMessage(value);
        return bytes == null ? null : codec.decodeMessage(bytes);
    }

    /** Sets (null clears) the handler of messages from the Dart side. */
    public void setHandler(messages.MessageHandler handler) {
        if (handler == null) { messenger.setMessageHandler(name, null); return; }
        messenger.setMessageHandler(name, (message, reply) -> handler.onMethodCall(pass(message), value -> reply.reply(pass(value))));
    }

    /** Sends a message to the Dart side; reply, if any, gets its decoded answer. */
    public void send(Object message, io.flutter.plugin.common.BinaryMessenger.BinaryReply reply) {
        messenger.send(name, pass(message), reply == null ? null : value -> reply.reply(pass(value)));
    }

    /** Hands a call to the Dart side as {"method", "args"}; its reply (decoded) answers result as a success. */
    public void dispatch(String method, Object args, io.flutter.plugin.common.MethodChannel.Result result) {
        java.util.Map<String, Object> call = new java.util.HashMap<>();
        call.put("method", method);
        call.put("args", args);
        send(call, result::success);
    }
}
