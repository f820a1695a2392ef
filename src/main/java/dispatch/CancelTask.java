/* Deferred "not implemented" answer (kind 6) for an X4.o_2 callback. */
package dispatch;

public final class CancelTask implements kotlin.jvm.functions.Function0<Object> {
    public final X4.o_2 callback;
    public final int kind;

    public CancelTask(X4.o_2 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        callback.c();
        return kotlin.Unit.INSTANCE;
    }
}
