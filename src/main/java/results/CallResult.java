/* The answer to one method call: success, error or not implemented, passed on to the channel's reply. */
package results;

public final class CallResult {
    private final X4.o_2 reply;

    public CallResult(X4.o_2 reply) {
        this.reply = reply;
    }

    public void success(Object result) { reply.a(result); }

    public void error(String code, String message, Object details) { reply.b(code, message, details); }

    public void notImplemented() { reply.c(); }
}
