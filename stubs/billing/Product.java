/* Stand-in for Play Billing's UserChoiceDetails.Product (not served): id, offer token and type. */
package billing;

public final class Product {
    public final String id;
    public final String token;
    public final String type;

    public Product(String id, String token, String type) { this.id = id; this.token = token; this.type = type; }
}
