/* Reply to a raw channel message: the encoded answer (a ByteBuffer) or null. */
package engine;

import io.flutter.plugin.common.BinaryMessenger;

public interface Reply extends BinaryMessenger.BinaryReply {
}
