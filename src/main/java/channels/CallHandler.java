/*
 * Handler of a method channel's calls. As a MethodChannel.MethodCallHandler it can be set straight on
 * a MethodChannel: each call arrives as a CallInfo and is answered through a CallResult.
 */
package channels;

import calls.CallInfo;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import results.CallResult;

public interface CallHandler extends MethodChannel.MethodCallHandler {
    void onCall(CallInfo call, CallResult result);

    @Override
    default void onMethodCall(MethodCall call, MethodChannel.IncomingCallResult result) {
        onCall(new CallInfo(call.method, call.arguments), new CallResult(result));
    }
}
