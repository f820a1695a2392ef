/* A log request: header plus body (a DataStore holding the log JSON). */
package app.bridge;

import org.json.JSONException;
import org.json.JSONObject;

public class LogRequestBody {
    public RequestHeader header;
    public DataStore body;

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("header", header.toJson()).put("body", body.value);
    }
}
