/* A product query's status and products. */
package purchases;

import java.util.List;

/**
 * Pairs a query's billing status with its products; the list is kept exactly as passed in.
 */
public final class ProductsResult {
    public final BillingResponse response;
    public final List<Object> products;

    public ProductsResult(BillingResponse response, List<Object> products) { this.response = response; this.products = products; }
}
