/* A camera operation was cancelled before it finished. */
package camera;

public class OperationCancelledException extends Exception {
    public OperationCancelledException(String message, Throwable cause) {
        super(message, cause);
    }
}
