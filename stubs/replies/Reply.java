/* Stand-in for Flutter's BasicMessageChannel.Reply: the answer to one message. */
package replies;

import io.flutter.plugin.common.BinaryMessenger;

public interface Reply extends BinaryMessenger.BinaryReply {
}
