/* Listens for a stream update tied to a token; the shared flag says whether it was handled. */
package media;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StreamListener {
    public final AtomicBoolean done;
    public final futures.Token token;
    public final session.Registry registry;

    public StreamListener(AtomicBoolean done, futures.Token token, session.Registry registry) { this.done = done; this.token = token; this.registry = registry; }
}
