/* Thrown when a value cannot be encoded. */
package encoders;

public class EncodeFailedException extends RuntimeException {
    public EncodeFailedException(String message) {
        super(message);
    }
}
