/*
 * Stand-in for JVerification's JVerificationInterface (not served). No carrier network here: the
 * login page it "opens" never signs anyone in by itself. It answers only when dismissed (6002,
 * cancelled) or when a test calls answer(...); otherwise the app's own watchdog ends the login.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    public static boolean debug, secure = true, initialized;
    public static JVerifyCollectControl collectControl;
    /** The open login page's listener, null when no page is open. */
    public static VerifyListener pending;

    public static void setDebugMode(boolean on) { debug = on; }
    public static void setSecureControl(Context ctx, boolean on) { secure = on; }
    public static void setCollectControl(Context ctx, JVerifyCollectControl c) { collectControl = c; }

    /** 8000 is the SDK's init success; without collection auth it refuses with 8004. */
    public static void init(Context ctx, int timeoutMs, RequestCallback<String> cb) {
        initialized = cn.jiguang.api.utils.JCollectionAuth.auth;
        cb.onResult(initialized ? 8000 : 8004, initialized ? "init success" : "collection auth denied");
    }

    /** Opens the one-tap login page; 6004 when one is already open, 2001 before init. */
    public static void loginAuth(Context ctx, VerifyListener listener) {
        if (!initialized) { listener.onResult(2001, "not init", null, null); return; }
        if (pending != null) { listener.onResult(6004, "login in progress", null, null); return; }
        pending = listener;
    }

    public static void dismissLoginAuthActivity() { answer(6002, "cancelled"); }

    /** Closes the open page with the given answer (tests play the carrier's side through this). */
    public static void answer(int code, String content) {
        VerifyListener l = pending;
        pending = null;
        if (l != null) l.onResult(code, content, null, null);
    }
}
