/*
 * Event sink of one open stream of an event channel (a role 24 MultiRoleHandler wrapping the role
 * 25 channel). Events are encoded as success or error envelopes and sent on the channel; once the
 * stream is ended, or a newer listen replaced this sink, nothing more is sent.
 */
package channels;

import app.bridge.MultiRoleHandler;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class StreamEventEmitter {
    private final MultiRoleHandler stream;
    private final AtomicBoolean ended = new AtomicBoolean();

    public StreamEventEmitter(MultiRoleHandler stream) {
        this.stream = stream;
    }

    public void success(Object event) { send(codec().encodeSuccess(event), false); }

    public void error(String code, String message, Object details) { send(codec().encodeError(code, message, details), false); }

    public void endOfStream() { send(null, true); }

    private CallCodec codec() { return (CallCodec) ((MultiRoleHandler) stream.third).third; }

    private void send(ByteBuffer envelope, boolean end) {
        if (ended.get() || ((AtomicReference<?>) stream.second).get() != this) return;
        if (end) ended.set(true);
        MultiRoleHandler channel = (MultiRoleHandler) stream.third;
        ((Messenger) channel.first).send((String) channel.second, codec().decodeEnvelope(envelope), null);
    }
}
