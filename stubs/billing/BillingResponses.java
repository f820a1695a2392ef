/* Stands in for Play Billing's shared canned results. */
package billing;

public final class BillingResponses {
    // ERROR (6): the stand-in never reports anything as paid.
    public static final BillingResult FAILED_RESULT = new BillingResult(6, "An internal error occurred.");
}
