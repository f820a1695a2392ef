/*
 * Deferred delivery chosen by kind. Kind 5 answers a MethodChannel.Result with a success value. Kind 6 is the
 * town's queued purchase return: run on the town activity once it is back in front, it clears the
 * pending purchase, delivers the queued outcome and returns the town to its conversation.
 */
package dispatch;

import com.gungua.english.ValtaZaActivity;
import io.flutter.plugin.common.MethodChannel;

public final class DispatchTask implements Runnable, kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DispatchTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public Object invoke() {
        if (kind == 5) {
            ((MethodChannel.Result) target).success(arg);
        } else {
            ValtaZaActivity activity = (ValtaZaActivity) target;
            // Runs once: a replaced or already delivered return does nothing.
            if (activity.purchaseReturn != this) return kotlin.Unit.INSTANCE;
            activity.purchaseReturn = null;
            activity.purchasePending = false;
            ((kotlin.jvm.functions.Function0<?>) arg).invoke();
            activity.returnToConversation(true);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void run() {
        invoke();
    }
}
