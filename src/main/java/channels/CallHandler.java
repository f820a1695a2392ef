/*
 * Handler of a method channel's calls. As an X4.n_2 it can be set straight on a B.V_2 method
 * channel: each call arrives as a CallInfo and is answered through a CallResult.
 */
package channels;

import calls.CallInfo;
import io.flutter.plugin.common.MethodCall;
import results.CallResult;

public interface CallHandler extends X4.n_2 {
    void onCall(CallInfo call, CallResult result);

    @Override
    default void h(MethodCall call, W4.h_2 result) {
        onCall(new CallInfo(call.method, call.arguments), new CallResult(result));
    }
}
