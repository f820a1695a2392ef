/* Header of a log request: message id, time, app id and the MD5 signature over them. */
package app.bridge;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestHeader {
    public final int tag;
    public String msgId, timestamp, appId, sign;

    public RequestHeader(int tag) { this.tag = tag; }

    /** The text signed: version, message id, time and app id, then the given extra. */
    public String buildSignSource(String extra) {
        return "1.0" + msgId + timestamp + appId + extra;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("version", "1.0").put("msgid", msgId).put("systemtime", timestamp)
                .put("appid", appId).put("sign", sign);
    }
}
