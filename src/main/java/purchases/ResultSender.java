/* Answers a pending billing call with a result. */
package purchases;

public final class ResultSender {
    public static void send(Object result, app.shim.PendingResult pending) { pending.success(result); }
}
