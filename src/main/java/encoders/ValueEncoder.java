/* Encoder of one value type. */
package encoders;

public interface ValueEncoder extends Encoder {
}
