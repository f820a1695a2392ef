/*
 * Wraps a MethodChannel.Result result callback so each outcome reaches it through the embedded town activity.
 * Success, most errors and the third outcome are queued on the activity, which is then brought to
 * the front to run them. If the activity is destroyed or finishing, or the entry has changed, the
 * callback gets an "inactive" error right away instead. A TOWN_ACCOUNT_CHANGED error skips the
 * queue.
 */
package app.valtaza.callbacks;

import android.content.Intent;

import com.gungua.english.ValtaZaActivity;

import dispatch.CancelTask;
import dispatch.DispatchTask;

import io.flutter.plugin.common.MethodChannel;
import java.util.Objects;

public final class PurchaseReturnCallback  implements MethodChannel.Result {
    public final ValtaZaActivity activity;
    public final String entry;
    public final MethodChannel.Result callback;

    public PurchaseReturnCallback(ValtaZaActivity valtaZaActivity, String entry, MethodChannel.Result resultCallback) {
        this.activity = valtaZaActivity;
        this.entry = entry;
        this.callback = resultCallback;
    }

    @Override
    public final void success(Object value) {
        dispatchIfActive(
                new DispatchTask(
                        5,
                        this.callback,
                        value));
    }

    @Override
    public final void error(String code, String message, Object details) {
        // code must be non-null here. This error is delivered at once and, if the entry is still
        // current, returnToConversation runs with false.
        if (code.equals("TOWN_ACCOUNT_CHANGED")) {
            ValtaZaActivity valtaZaActivity = this.activity;
            valtaZaActivity.purchasePending = false;
            this.callback.error(code, message, details);
            if (Objects.equals(ValtaZaActivity.entryId, this.entry)) {
                valtaZaActivity.returnToConversation(false);
                return;
            }
            return;
        }
        // Other errors are wrapped as TownDeferredTask kind 0, which calls callback.b with the
        // same code, message and details when it runs.
        dispatchIfActive(
                new TownDeferredTask(
                        this.callback,
                        code,
                        message,
                        details,
                        0));
    }

    @Override
    public final void notImplemented() {
        dispatchIfActive(
                new CancelTask(this.callback, 6));
    }

    public final void dispatchIfActive(kotlin.jvm.functions.Function0<?> provider) {
        ValtaZaActivity valtaZaActivity = this.activity;
        // Any one of destroyed, finishing or a changed entry id leads to the inactive reply.
        // purchaseReturn holds only one task, so a second dispatch before it runs replaces the
        // first.
        if (!valtaZaActivity.isDestroyed()
                && !valtaZaActivity.isFinishing()
                && Objects.equals(ValtaZaActivity.entryId, this.entry)) {
            // Brought back to the front, the activity runs the result delivery.
            valtaZaActivity.purchaseReturn =
                    new DispatchTask(
                            6,
                            valtaZaActivity, provider);
            Intent intent = new Intent(valtaZaActivity, (Class<?>) ValtaZaActivity.class);
            intent.putExtra("rollmelon.petReturn", true);
            intent.putExtra("rollmelon.entry", this.entry);
            // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.addFlags(537001984);
            valtaZaActivity.startActivity(intent);
            return;
        }
        // Both paths that reply without queuing clear purchasePending before replying.
        valtaZaActivity.purchasePending = false;
        this.callback.error("inactive", "小镇会话已切换", null);
    }
}
