/* A chosen product as sent to Dart: id, offer token and type. */
package purchases;

import java.util.Arrays;
import java.util.List;

public final class ProductInfo {
    public final String id;
    public final String token;
    public final ProductType type;

    public ProductInfo(String id, String token, ProductType type) { this.id = id; this.token = token; this.type = type; }

    public List<Object> toList() { return Arrays.asList(id, token, (long) type.ordinal()); }
}
