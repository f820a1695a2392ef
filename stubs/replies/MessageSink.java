/* Stand-in for Flutter's MethodChannel.Result under its readable names, with send as a success. */
package replies;

import io.flutter.plugin.common.MethodChannel;

public interface MessageSink extends sinks.MessageSink, MethodChannel.Result {
    @Override
    default void send(Object value) { success(value); }
}
