/*
 * Reads a raw result in which an o5.f_2 instance marks failure. Its static helpers wrap a value or
 * an exception in o5.g_2 and pass it to a kotlin.jvm.functions.Function1 callback.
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
        boolean failed = value instanceof o5.f_2;
        // For a failure, successValue is null while value still holds the o5.f_2 object.
        successValue = failed ? null : value;
        exception = o5.g_2.a(value);
        isFailure = failed;
    }

    public static void deliverSuccess(Object value, Object callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(callback, 1);
        ((kotlin.jvm.functions.Function1<Object, ?>) callback).invoke(new o5.g_2(value));
    }

    public static void deliverFailure(Throwable exception, Object callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "exception");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(callback, 1);
        kotlin.jvm.functions.Function1<Object, ?> target = (kotlin.jvm.functions.Function1<Object, ?>) callback;
        // The exception is turned into an o5.f_2, the same failure shape that the constructor
        // detects through instanceof.
        o5.f_2 failure = z3.y4_2.a(exception);
        target.invoke(new o5.g_2(failure));
    }
}
