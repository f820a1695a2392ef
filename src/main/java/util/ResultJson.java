/* Builds result JSON objects. */
package util;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultJson {
    /**
     * Each call returns a new object, so a caller can add fields without affecting any other
     * result.
     */
    public static JSONObject empty() { return new JSONObject(); }

    /** {"resultCode": code, "desc": desc}. */
    public static JSONObject withCode(String code, String desc) {
        JSONObject json = new JSONObject();
        try {
            json.put("resultCode", code);
            json.put("desc", desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
