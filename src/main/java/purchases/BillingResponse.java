/* A billing status as sent to Dart: response code and debug message. */
package purchases;

import java.util.Arrays;
import java.util.List;

public class BillingResponse {
    public final int code;
    public final String message;

    public BillingResponse(int code, String message) { this.code = code; this.message = message; }

    public List<Object> toList() { return Arrays.asList((long) code, message); }
}
