/* Stands in for the carrier login SDK's request whose timeout is reported. */
package retry;

public class RetryRequest {
    public final android.content.Context context;
    public final String detail;
    public final String message;

    public RetryRequest(android.content.Context context, String detail, String message) {
        this.context = context;
        this.detail = detail;
        this.message = message;
    }
}
