/* Encodes a value into an encoding context. */
package encoders;

public interface Encoder {
    void encode(Object value, json.JsonWriterContext context) throws java.io.IOException;
}
