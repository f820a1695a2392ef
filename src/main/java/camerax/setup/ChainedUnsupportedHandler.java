/*
 * Singleton MessageHandler that rejects every message by throwing. Its class initializer registers
 * a five-level HandlerChain built around HandlerStub(1).
 */
package camerax.setup;

import encoding.MessageHandler;
import errors.ErrorFactory;
import support.HandlerChain;

public final class ChainedUnsupportedHandler implements MessageHandler {

    /**
     * Assigned before the static block runs, because field initializers and static blocks execute
     * in source order.
     */
    public static final ChainedUnsupportedHandler INSTANCE = new ChainedUnsupportedHandler();

    static {
        // Each level binds MessageType and is then wrapped with the next index (2 to 5).
        HandlerChain.register(HandlerChain.bind(MessageType.class,
                HandlerChain.wrap(HandlerChain.bind(MessageType.class,
                HandlerChain.wrap(HandlerChain.bind(MessageType.class,
                HandlerChain.wrap(HandlerChain.bind(MessageType.class,
                HandlerChain.wrap(HandlerChain.bind(MessageType.class, new HandlerStub(1)), 2)), 3)), 4)), 5)));
    }

    /**
     * The context argument is never read.
     */
    @Override
    public void handle(Object candidate, Object context) {
        // Always fails with the error built from the candidate.
        throw ErrorFactory.create(candidate);
    }
}
