/* Stand-in for Flutter's MethodCallHandler under its readable names; settable on a MethodChannel. */
package messaging;

import calls.CallInfo;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public interface CallHandler extends MethodChannel.MethodCallHandler {
    void onMethodCall(CallInfo call, replies.MessageSink result) throws java.io.IOException;

    @Override
    default void onMethodCall(MethodCall call, MethodChannel.IncomingCallResult result) throws java.io.IOException {
        onMethodCall(new CallInfo(call.method, call.arguments), result);
    }
}
