/* Stands in for Flutter's JSONMessageCodec: values as UTF-8 JSON text; maps and lists come back as JSONObject / JSONArray. */
package channels;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import messaging.MessageCodec;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonMessageFormat implements MessageCodec {
    public static final JsonMessageFormat INSTANCE = new JsonMessageFormat();

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) return null;
        Object w = JSONObject.wrap(message);
        String text = w instanceof String ? JSONObject.quote((String) w) : String.valueOf(w);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ByteBuffer b = ByteBuffer.allocateDirect(bytes.length);
        b.put(bytes);
        return b;
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) return null;
        message.rewind();
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            // Text after the first JSON value is ignored here, while Flutter's JSONMessageCodec
            // rejects it as invalid JSON.
            Object v = new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
            return v == JSONObject.NULL ? null : v;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
