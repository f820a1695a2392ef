/* Stands in for Kotlin's NullPointerException raised for a missing cause. */
package errors;

public class InternalException extends RuntimeException {
}
