/* Stands in for kotlin.ResultKt.createFailure: wraps a cause as a failed result. */
package metrics;

public final class ExceptionMapper {
    public static Object map(Throwable cause) { return new kotlin.Result.Failure(cause); }
}
