/*
 * Singleton MessageHandler that throws on every message. Its class initializer registers the
 * deepest chain among these handlers: six MessageType bindings around HandlerStub(1), with wraps 2
 * through 6.
 */
package camerax.setup;

import encoding.MessageHandler;
import errors.ErrorFactory;
import support.HandlerChain;

public final class DeeplyNestedUnsupportedHandler implements MessageHandler {

    /**
     * Created before the static block registers the chain.
     */
    public static final DeeplyNestedUnsupportedHandler INSTANCE = new DeeplyNestedUnsupportedHandler();

    static {
        // Each level binds MessageType and is then wrapped with the next index (2 to 6).
        HandlerChain.register(HandlerChain.bind(MessageType.class,
                HandlerChain.wrap(HandlerChain.bind(MessageType.class,
                HandlerChain.wrap(HandlerChain.bind(MessageType.class,
                HandlerChain.wrap(HandlerChain.bind(MessageType.class,
                HandlerChain.wrap(HandlerChain.bind(MessageType.class,
                HandlerChain.wrap(HandlerChain.bind(MessageType.class, new HandlerStub(1)), 2)), 3)), 4)), 5)), 6)));
    }

    /**
     * Only the candidate reaches ErrorFactory.create; context is ignored.
     */
    @Override
    public void handle(Object candidate, Object context) {
        // Always fails with the error built from the candidate.
        throw ErrorFactory.create(candidate);
    }
}
