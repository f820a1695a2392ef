/*
 * Answer of JVerification's init for one verify.login: on success (8000) opens the login page with
 * a VerifyResultListener on the same dispatcher, otherwise reports verify_<code> with no token.
 * Nothing is opened once the login already ended (done set, e.g. by the watchdog).
 */
package callbacks;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;
import growth.bridge.GrowthPlugin;
import growth.bridge.ResultDispatcher;
import growth.bridge.VerifyResultListener;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VerifyInitCallback implements RequestCallback<String> {
    public final GrowthPlugin plugin;
    public final AtomicBoolean done;
    public final ResultDispatcher dispatcher;
    public final int kind;

    public VerifyInitCallback(GrowthPlugin plugin, AtomicBoolean done, ResultDispatcher dispatcher, int kind) {
        this.plugin = plugin;
        this.done = done;
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void onResult(int code, String msg) {
        if (done.get()) return;
        if (code == 8000 && plugin.activity != null) {
            JVerificationInterface.loginAuth(plugin.activity, new VerifyResultListener(dispatcher));
        } else {
            dispatcher.accept(null, "verify_" + code);
        }
    }
}
