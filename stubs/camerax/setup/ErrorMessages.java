/* Stands in for the carrier login SDK's error description builder. */
package camerax.setup;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorMessages {
    public static JSONObject describe(String code, String desc) {
        JSONObject o = new JSONObject();
        try {
            o.put("resultCode", code);
            o.put("desc", desc);
        } catch (JSONException ignored) {
        }
        return o;
    }
}
