/*
 * Binary messenger as the channel code sees it. Messages travel as Java objects; a raw handler gets
 * them as the bytes the codecs make (a method call is encoded with the call codec), and its byte
 * reply is decoded again before it goes back to the Dart side.
 */
package channels;

import calls.CallInfo;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import java.nio.ByteBuffer;

public interface Messenger extends BinaryMessenger {
    /** Sets (null clears) the raw handler of a channel. */
    default void setHandler(String name, RawMessageHandler handler) {
        if (handler == null) { setMessageHandler(name, null); return; }
        setMessageHandler(name, (message, reply) -> {
            boolean call = message instanceof MethodCall;
            ByteBuffer in = message instanceof ByteBuffer ? (ByteBuffer) message : call
                    ? DefaultCallCodec.INSTANCE.encodeCall(new CallInfo(((MethodCall) message).method, ((MethodCall) message).arguments))
                    : DefaultMessageCodec.INSTANCE.encodeMessage(message);
            handler.onRawMessage(in, out -> reply.reply(!(out instanceof ByteBuffer) ? out : call
                    ? DefaultCallCodec.INSTANCE.decodeEnvelope((ByteBuffer) out)
                    : DefaultMessageCodec.INSTANCE.decodeMessage((ByteBuffer) out)));
        });
    }
}
