/* Stands in for Flutter's JSONMethodCodec: method calls as {"method", "args"} JSON, other values as JSONMessageCodec does. */
package channels;

import io.flutter.plugin.common.MethodCall;
import java.nio.ByteBuffer;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonMethodFormat extends JsonMessageFormat {
    public static final JsonMethodFormat INSTANCE = new JsonMethodFormat();

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (!(message instanceof MethodCall)) return super.encodeMessage(message);
        try {
            MethodCall call = (MethodCall) message;
            return super.encodeMessage(new JSONObject().put("method", call.method).put("args", JSONObject.wrap(call.arguments)));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        Object v = super.decodeMessage(message);
        if (v instanceof JSONObject && ((JSONObject) v).has("method")) {
            JSONObject call = (JSONObject) v;
            Object args = call.opt("args");
            // A method that is not a string is turned to text here, while Flutter's
            // JSONMethodCodec throws for it.
            return new MethodCall(call.optString("method"), args == JSONObject.NULL ? null : args);
        }
        return v;
    }
}
