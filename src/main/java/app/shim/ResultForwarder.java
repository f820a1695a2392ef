/*
 * Adapts a kotlin.jvm.functions.Function1 callback: it unpacks the value held in a
 * kotlinsupport.BoxedResult, rewraps it as a ResultBox or a kotlinsupport.ResultWrapper depending
 * on kind, and passes it to the next callback.
 */
package app.shim;

// forwards the value of a Result to the next callback, wrapped according to
// `kind`.
public final class ResultForwarder implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind; // 0 = wrap in ResultBox, otherwise wrap in ResultWrapper
    public final kotlin.jvm.functions.Function1<Object, ?> next;

    public ResultForwarder(int kind, kotlin.jvm.functions.Function1<Object, ?> next) {
        this.kind = kind;
        this.next = next;
    }

    @Override
    public Object invoke(Object result) {
        // The cast throws ClassCastException if the argument is not a BoxedResult.
        kotlinsupport.BoxedResult wrapped = (kotlinsupport.BoxedResult) result;
        switch (kind) {
            case 0: {
                ResultBox out = new ResultBox(wrapped.value);
                next.invoke(out);
                // The result is kotlin.Unit.INSTANCE whatever next returns.
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlinsupport.ResultWrapper out = new kotlinsupport.ResultWrapper(wrapped.value);
                next.invoke(out);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
