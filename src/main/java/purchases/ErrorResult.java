/* A failed billing call: the status and an extra message. */
package purchases;

public final class ErrorResult {
    public final BillingResponse response;
    public final String message;

    public ErrorResult(BillingResponse response, String message) { this.response = response; this.message = message; }
}
