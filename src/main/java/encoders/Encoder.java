/* Encodes a value into an encoding context. */
package encoders;

public interface Encoder {
}
