/* Converts Play Billing results and products into the values sent to Dart. */
package camerax.setup;

import billing.BillingResult;
import java.util.ArrayList;
import java.util.List;
import purchases.BillingResponse;

public final class BillingConverter {
    public static BillingResponse toResult(BillingResult r) { return new BillingResponse(r.responseCode, r.debugMessage); }

    public static List<Object> toProducts(List products) {
        List<Object> out = new ArrayList<>();
        if (products != null) out.addAll(products);
        return out;
    }
}
