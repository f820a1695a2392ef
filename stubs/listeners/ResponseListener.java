/* Stands in for a Play Billing response listener. */
package listeners;

import billing.BillingResult;

public interface ResponseListener {
    void onResponse(BillingResult result, Object data);
}
