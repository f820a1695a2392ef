/* The user's alternative-billing choice as sent to Dart. */
package purchases;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PurchaseUpdate {
    public final String originalTransactionId;
    public final String transactionToken;
    public final List<ProductInfo> products;

    public PurchaseUpdate(String originalTransactionId, String transactionToken, List<ProductInfo> products) {
        this.originalTransactionId = originalTransactionId; this.transactionToken = transactionToken; this.products = products;
    }

    /**
     * Returns [originalTransactionId, transactionToken, products], with each product as [id,
     * token, type ordinal as long]; for example, one SUBS product gives [.., .., [[id, token,
     * 1L]]]. A null products list throws NullPointerException.
     */
    public List<Object> toList() {
        List<Object> p = new ArrayList<>();
        for (ProductInfo i : products) p.add(i.toList());
        return Arrays.asList(originalTransactionId, transactionToken, p);
    }
}
