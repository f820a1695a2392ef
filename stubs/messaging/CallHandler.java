/* Stand-in for Flutter's MethodCallHandler under its readable names; settable on a B.V_2 method channel. */
package messaging;

import calls.CallInfo;
import io.flutter.plugin.common.MethodCall;

public interface CallHandler extends X4.n_2 {
    void onMethodCall(CallInfo call, replies.MessageSink result) throws java.io.IOException;

    @Override
    default void h(MethodCall call, W4.h_2 result) throws java.io.IOException {
        onMethodCall(new CallInfo(call.method, call.arguments), result);
    }
}
