/* Stands in for the holder of a listener (Play Billing's broadcast manager / a font request). */
package fonts;

import billing.BillingResult;
import listeners.ResponseListener;

public class FontListenerHolder {
    public Object listener;

    // Passes a billing result on to the held listener.
    public void notifyResult(BillingResult result, Object purchases) {
        if (listener instanceof ResponseListener) ((ResponseListener) listener).onResponse(result, purchases);
    }
}
