/* Stands in for Play Billing's client: failures are logged and passed to the listener; nothing is ever paid. */
package billing;

import fonts.FontListenerHolder;
import listeners.ResponseListener;

public class BillingClientImpl {
    public final FontListenerHolder broadcastManager = new FontListenerHolder();
    public final java.util.List<String> statusLog = new java.util.ArrayList<>();

    public void logStatus(int reason, int op, BillingResult result) {
        statusLog.add(reason + "/" + op + "/" + result.responseCode);
    }

    public void sendFailure(ResponseListener listener, BillingResult result, int reason, Object data) {
        logStatus(reason, 1, result);
        listener.onResponse(result, data);
    }

    public void sendCancel(ResponseListener listener, BillingResult result, int reason, Object data) {
        logStatus(reason, 2, result);
        listener.onResponse(result, data);
    }
}
