/*
 * Turns a one-argument callback into a send on a MessageSink, where kind decides how the incoming
 * object is read. Every call returns the shared VoidResult instance.
 */
package app.valtaza.callbacks;

import kotlin.Unit;
import events.ChannelEvent;
import functions.ValueFunction;
import sinks.MessageSink;

import com.gungua.english.MainActivity;

import java.lang.ref.WeakReference;

// Forwards a channel event's payload (kind 0) or a plain string (any other kind) to the sink.
public final class CallbackAdapter implements ValueFunction {
    /**
     * Selects the branch in invoke. Only 0 is handled specially, and every other value takes the
     * string path.
     */
    public final int kind;
    public final MessageSink sink;

    public CallbackAdapter(final MessageSink sink, final int kind) {
        this.kind = kind;
        this.sink = sink;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final MessageSink sink = this.sink;
        switch (kind) {
            case 0:
                final var channelEvent = (ChannelEvent) o;
                final WeakReference weakReference = MainActivity.instanceRef;
                sink.send(channelEvent.payload);
                return Unit.INSTANCE;
            default:
                // A null o passes the cast and is sent as null. A non-String throws
                // ClassCastException before anything is sent.
                sink.send((String) o);
                return Unit.INSTANCE;
        }
    }
}
