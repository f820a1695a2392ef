/*
 * Stand-in for kotlin.Result in its boxed form (Result is a value class whose box Java cannot
 * build): value holds the value or a kotlin.Result.Failure.
 */
package kotlinsupport;

public final class BoxedResult {
    public final Object value;

    public BoxedResult(Object value) { this.value = value; }

    // The exception of a failed result, else null.
    public static Throwable exceptionOrNull(Object value) { return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null; }
}
