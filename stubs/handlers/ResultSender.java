/* Stands in for a Play Billing reply handler. */
package handlers;

public interface ResultSender {
    void reply(billing.BillingResult result, responses.ResponseWrapper response);
}
