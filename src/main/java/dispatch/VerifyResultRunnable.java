/*
 * Delivers one verify.login outcome on the main thread. Only the first outcome of a login answers
 * (the shared done flag): a token is the success value, otherwise the reason ("timeout",
 * "sdk_unavailable", "verify_<code>") is the error code. A timeout also closes the login page.
 */
package dispatch;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import growth.bridge.GrowthPlugin;
import io.flutter.plugin.common.MethodChannel;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VerifyResultRunnable implements Runnable {
    public final GrowthPlugin plugin;
    public final AtomicBoolean done;
    public final String token;
    public final MethodChannel.IncomingCallResult result;
    public final String reason;
    public final int kind;

    public VerifyResultRunnable(GrowthPlugin plugin, AtomicBoolean done, String token, MethodChannel.IncomingCallResult result, String reason, int kind) {
        this.plugin = plugin;
        this.done = done;
        this.token = token;
        this.result = result;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!done.compareAndSet(false, true)) return;
        if ("timeout".equals(reason)) JVerificationInterface.dismissLoginAuthActivity();
        if (token != null) result.success(token);
        else result.error(reason, "\u4e00\u952e\u767b\u5f55\u672a\u5b8c\u6210", null);
    }
}
