/*
 * Stand-in for the Flutter engine's reply of a method call. A success goes back as a one-element
 * list, an error as [code, message, details], not-implemented as null (the engine's envelope).
 */
package W4;

import io.flutter.plugin.common.BinaryMessenger;
import java.util.Arrays;
import java.util.Collections;

public class h_2 implements X4.o_2, replies.MessageSink {
    public final BinaryMessenger.BinaryReply reply;

    public h_2(BinaryMessenger.BinaryReply reply) {
        this.reply = reply;
    }

    @Override
    public void a(Object result) { reply.reply(Collections.singletonList(result)); }

    @Override
    public void b(String code, String message, Object details) { reply.reply(Arrays.asList(code, message, details)); }

    @Override
    public void c() { reply.reply(null); }
}
