/* Stands in for Flutter's MethodChannel.MethodCallHandler under readable names. */
package channels;

public interface MethodCallHandler {
    void onMethodCall(flow.Reply call, replies.MessageSink result);
}
