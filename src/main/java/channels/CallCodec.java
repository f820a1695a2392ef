/* Encodes method calls and their result envelopes to bytes and back. */
package channels;

import calls.CallInfo;
import java.nio.ByteBuffer;

public interface CallCodec {
    ByteBuffer encodeCall(CallInfo call);

    CallInfo decodeCall(ByteBuffer message);

    ByteBuffer encodeSuccess(Object result);

    ByteBuffer encodeError(String code, String message, Object details);

    /** A result envelope as the engine hands it on: [result] on success, [code, message, details] on error. */
    Object decodeEnvelope(ByteBuffer envelope);
}
