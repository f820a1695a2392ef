/* A cancelled billing call: the status and an extra message. */
package purchases;

public final class CancelResult {
    public final BillingResponse response;
    public final String message;

    public CancelResult(BillingResponse response, String message) { this.response = response; this.message = message; }
}
