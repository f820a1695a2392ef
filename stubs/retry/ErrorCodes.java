/* Stands in for the carrier login SDK's category code table. */
package retry;

public final class ErrorCodes {
    public static int lookup(ErrorCategory category) { return 100 + category.ordinal(); }
}
