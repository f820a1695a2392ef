/* Deferred "not implemented" answer (kind 6) for a MethodChannel.Result callback. */
package dispatch;

import io.flutter.plugin.common.MethodChannel;

/**
 * A deferred callback that, when invoked, answers its MethodChannel result as not implemented and
 * returns Unit.
 */
public final class CancelTask implements kotlin.jvm.functions.Function0<Object> {
    public final MethodChannel.Result callback;
    public final int kind;

    public CancelTask(MethodChannel.Result callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        callback.notImplemented();
        return kotlin.Unit.INSTANCE;
    }
}
