/* Stands in for the carrier login SDK's error categories. */
package retry;

public enum ErrorCategory {
    SERVICE
}
