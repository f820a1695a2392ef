/* Kind 2: passes a channel's reply to the forwarder; a null reply means the channel had no listener. */
package purchases;

import io.flutter.plugin.common.BinaryMessenger;

public final class ForwardCallback implements BinaryMessenger.BinaryReply {
    public final kotlin.jvm.functions.Function1<Object, ?> forwarder;
    public final String channelName;
    public final int kind;

    public ForwardCallback(kotlin.jvm.functions.Function1<Object, ?> forwarder, String channelName, int kind) { this.forwarder = forwarder; this.channelName = channelName; this.kind = kind; }

    @Override
    public void reply(Object value) {
        forwarder.invoke(value != null ? value : java.util.Arrays.asList("channel-error", "Unable to establish connection on channel: " + channelName, ""));
    }
}
