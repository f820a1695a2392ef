/* Transport sending events to one backend. */
package transport;

/**
 * Pairs a backend context with the encoding, transformer and shared runtime used when sending its
 * events.
 */
public class EventTransport {
    public final EventContext context;
    public final String name;
    public final events.EventEncoding encoding;
    public final events.EventTransformer transformer;
    public final EventRuntime runtime;

    /**
     * Stores the arguments unchecked; every field is final, so a transport is fixed once
     * constructed.
     */
    public EventTransport(EventContext context, String name, events.EventEncoding encoding, events.EventTransformer transformer,
                          EventRuntime runtime) {
        this.context = context;
        this.name = name;
        this.encoding = encoding;
        this.transformer = transformer;
        this.runtime = runtime;
    }
}
