/* Stand-in for Flutter's MethodChannel: a named channel on the messenger carrying method calls. */
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the handler of calls from Dart; null clears it. */
    public final void setMethodCallHandler(MethodCallHandler handler) {
        if (handler == null) { messenger.setMessageHandler(name, null); return; }
        messenger.setMessageHandler(name, (message, reply) -> {
            IncomingCallResult result = new IncomingCallResult(reply);
            try {
                handler.onMethodCall((MethodCall) message, result);
            } catch (Exception e) {
                result.error("error", e.getMessage(), null);
            }
        });
    }

    /** Calls a method on the Dart side; the callback, if any, gets its answer. */
    public final void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, new MethodCall(method, arguments), callback == null ? null : value -> {
            if (value == null) callback.notImplemented();
            else if (((List<?>) value).size() == 1) callback.success(((List<?>) value).get(0));
            else callback.error((String) ((List<?>) value).get(0), (String) ((List<?>) value).get(1), ((List<?>) value).get(2));
        });
    }

    /** Stand-in for Flutter's MethodChannel.MethodCallHandler. */
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, IncomingCallResult result) throws Exception;
    }

    /** Stand-in for Flutter's MethodChannel.Result: success, error, not implemented. */
    public interface Result {
        void success(Object result);

        void error(String code, String message, Object details);

        void notImplemented();
    }

    /**
     * Stand-in for the Result the engine hands to a method call handler (unnamed in Flutter). A
     * success goes back as a one-element list, an error as [code, message, details], not-implemented
     * as null (the engine's envelope).
     */
    public static class IncomingCallResult implements Result, replies.MessageSink {
        public final BinaryMessenger.BinaryReply reply;

        public IncomingCallResult(BinaryMessenger.BinaryReply reply) {
            this.reply = reply;
        }

        @Override
        public void success(Object result) { reply.reply(Collections.singletonList(result)); }

        @Override
        public void error(String code, String message, Object details) { reply.reply(Arrays.asList(code, message, details)); }

        @Override
        public void notImplemented() { reply.reply(null); }
    }
}
