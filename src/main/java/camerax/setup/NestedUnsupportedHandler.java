/*
 * Singleton MessageHandler that throws for any message. Class loading registers a three-level
 * chain: HandlerStub(1) bound to MessageType, wrapped with 2, bound, wrapped with 3, and bound
 * again.
 */
package camerax.setup;

import encoding.MessageHandler;
import errors.ErrorFactory;
import support.HandlerChain;

public final class NestedUnsupportedHandler implements MessageHandler {

    public static final NestedUnsupportedHandler INSTANCE = new NestedUnsupportedHandler();

    static {
        // Each level binds MessageType and is then wrapped with the next index (2 to 3).
        HandlerChain.register(HandlerChain.bind(MessageType.class,
                HandlerChain.wrap(HandlerChain.bind(MessageType.class,
                HandlerChain.wrap(HandlerChain.bind(MessageType.class, new HandlerStub(1)), 2)), 3)));
    }

    /**
     * The context argument plays no part in the thrown error.
     */
    @Override
    public void handle(Object candidate, Object context) {
        // Always fails with the error built from the candidate.
        throw ErrorFactory.create(candidate);
    }
}
