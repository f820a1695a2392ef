/*
 * The standard method codec: a call is the method name then the arguments; a success envelope is
 * byte 0 then the result, an error envelope byte 1 then code, message and details.
 */
package channels;

import calls.CallInfo;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DefaultCallCodec implements CallCodec {
    /**
     * Shared instance; it holds nothing but the shared message codec.
     */
    public static final DefaultCallCodec INSTANCE = new DefaultCallCodec();
    private final DefaultMessageCodec codec = DefaultMessageCodec.INSTANCE;

    @Override
    public ByteBuffer encodeCall(CallInfo call) {
        // A call is the two-item list [method, arguments], e.g. ["play", {"id": 3}], which is the
        // exact shape decodeCall accepts.
        return codec.encodeMessage(Arrays.asList(call.method, call.arguments));
    }

    @Override
    public CallInfo decodeCall(ByteBuffer message) {
        Object v = codec.decodeMessage(message);
        // Anything other than a two-item list with a String first, such as a plain message or an
        // envelope, is rejected here.
        if (v instanceof List && ((List<?>) v).size() == 2 && ((List<?>) v).get(0) instanceof String)
            return new CallInfo((String) ((List<?>) v).get(0), ((List<?>) v).get(1));
        throw new IllegalArgumentException("Method call corrupted");
    }

    @Override
    public ByteBuffer encodeSuccess(Object result) {
        // Success envelope [0, result]; decodeEnvelope recognises it by the Integer 0 in front.
        return codec.encodeMessage(Arrays.asList(0, result));
    }

    @Override
    public ByteBuffer encodeError(String code, String message, Object details) {
        return codec.encodeMessage(Arrays.asList(1, code, message, details));
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        if (envelope == null) return null;
        List<?> v = (List<?>) codec.decodeMessage(envelope);
        // Only an Integer 0 counts as success; any other head is read as an error, so [1, "busy",
        // "later", null] becomes ["busy", "later", null].
        if (Integer.valueOf(0).equals(v.get(0))) return Collections.singletonList(v.get(1));
        return Arrays.asList(v.get(1), v.get(2), v.get(3));
    }
}
