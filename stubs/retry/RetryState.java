/* Stands in for the carrier login SDK's once-only report flag. */
package retry;

public class RetryState {
    public boolean sent;
}
