/*
 * Singleton MessageHandler that behaves like SingleTypeHandler: each handle call throws, and class
 * loading registers MessageType bound to HandlerStub(1).
 */
package camerax.setup;

import encoding.MessageHandler;
import errors.ErrorFactory;
import support.HandlerChain;

public final class SingleTypeFallbackHandler implements MessageHandler {

    public static final SingleTypeFallbackHandler INSTANCE = new SingleTypeFallbackHandler();

    static {
        // Happens at most once per class loader.
        HandlerChain.register(HandlerChain.bind(MessageType.class, new HandlerStub(1)));
    }

    @Override
    public void handle(Object candidate, Object context) {
        // Always fails with the error built from the candidate.
        throw ErrorFactory.create(candidate);
    }
}
