/* A cached state of a kind the update rules don't know. */
package errors;

public class UnmatchedStateException extends IllegalStateException {
    public UnmatchedStateException() { super("unexpected state"); }
}
