/* Stand-in for Play Billing's UserChoiceDetails (not served): the raw JSON and the chosen products. */
package choice;

import java.util.ArrayList;
import org.json.JSONObject;

public final class PurchaseData {
    public final JSONObject json;
    public final ArrayList products;

    public PurchaseData(JSONObject json, ArrayList products) { this.json = json; this.products = products; }
}
