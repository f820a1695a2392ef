/* The answer to one method call: success, error or not implemented, passed on to the channel's reply. */
package results;

import io.flutter.plugin.common.MethodChannel;

public final class CallResult {
    private final MethodChannel.Result reply;

    public CallResult(MethodChannel.Result reply) {
        this.reply = reply;
    }

    public void success(Object result) { reply.success(result); }

    public void error(String code, String message, Object details) { reply.error(code, message, details); }

    public void notImplemented() { reply.notImplemented(); }
}
