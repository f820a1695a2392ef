/* Context that writes encoded values as JSON. */
package json;

public class JsonWriterContext {
    /** JSON goes to writer; objects are encoded by the encoder registered for their class, else by fallback. */
    public final android.util.JsonWriter writer;
    public final java.util.Map<Object, Object> objectEncoders, valueEncoders;
    public final encoders.ValueEncoder fallback;

    public JsonWriterContext(java.io.OutputStream out, java.util.Map<Object, Object> objectEncoders,
                             java.util.Map<Object, Object> valueEncoders, encoders.ValueEncoder fallback) {
        writer = new android.util.JsonWriter(new java.io.OutputStreamWriter(out, java.nio.charset.StandardCharsets.UTF_8));
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
    }
}
