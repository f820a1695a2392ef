/* Handler of a channel's raw (encoded) messages. */
package channels;

import java.nio.ByteBuffer;

public interface RawMessageHandler {
    void onRawMessage(ByteBuffer message, engine.Reply reply);
}
