/*
 * Reads a raw result in which a kotlin.Result.Failure instance marks failure. Its static helpers
 * wrap a value or an exception in a kotlinsupport.BoxedResult and pass it to a
 * kotlin.jvm.functions.Function1 callback.
 */
package app.shim;

// splits a raw result into its success value, its exception and a failure flag,
// and delivers success or failure results to a one-argument callback.
public final class ResultBox {
    public final Object value;
    public final Object successValue;
    public final Throwable exception;
    public final boolean isFailure;

    public ResultBox(Object value) {
        this.value = value;
        boolean failed = value instanceof kotlin.Result.Failure;
        // For a failure, successValue is null while value still holds the Result.Failure object.
        successValue = failed ? null : value;
        exception = kotlinsupport.BoxedResult.exceptionOrNull(value);
        isFailure = failed;
    }

    public static void deliverSuccess(Object value, Object callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(callback, 1);
        ((kotlin.jvm.functions.Function1<Object, ?>) callback).invoke(new kotlinsupport.BoxedResult(value));
    }

    public static void deliverFailure(Throwable exception, Object callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "exception");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(callback, 1);
        kotlin.jvm.functions.Function1<Object, ?> target = (kotlin.jvm.functions.Function1<Object, ?>) callback;
        // The exception is turned into a Result.Failure, the same failure shape that the
        // constructor detects through instanceof.
        Object failure = kotlin.ResultKt.createFailure(exception);
        target.invoke(new kotlinsupport.BoxedResult(failure));
    }
}
