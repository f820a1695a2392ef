/*
 * Stands in for Flutter's MethodCall (method, arguments) under readable names. Built with a
 * handler, it is also the message handler of a method channel: each incoming call (MethodCall, or a
 * {"method", "args"} map) goes to the handler with a result that answers the reply.
 */
package flow;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.Map;

public class Reply implements messages.MessageHandler {
    public final Object method;
    public final Object arguments;
    private final channels.MethodCallHandler handler;

    public Reply(Object method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
        this.handler = null;
    }

    public Reply(channels.MethodCallHandler handler) {
        this.method = null;
        this.arguments = null;
        this.handler = handler;
    }

    @Override
    public void onMethodCall(Object message, replies.Reply reply) {
        MethodChannel.IncomingCallResult result = new MethodChannel.IncomingCallResult(reply);
        Reply call;
        if (message instanceof MethodCall) call = new Reply(((MethodCall) message).method, ((MethodCall) message).arguments);
        else if (message instanceof Map) call = new Reply(((Map<?, ?>) message).get("method"), ((Map<?, ?>) message).get("args"));
        else { result.error("error", "not a method call", null); return; }
        try {
            handler.onMethodCall(call, result);
        } catch (RuntimeException e) {
            result.error("error", e.getMessage(), null);
        }
    }
}
