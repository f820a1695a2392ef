/* Event channel's stream handler: a listen opens the stream into the sink, a cancel closes it. */
package channels;

public interface EventStreamHandler {
    void onListen(StreamEventEmitter sink);

    void onCancel();
}
