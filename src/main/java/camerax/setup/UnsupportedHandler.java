/*
 * Singleton MessageHandler whose handle throws the ErrorFactory error; its static block registers
 * a single MessageType binding around HandlerStub(1).
 */
package camerax.setup;

import encoding.MessageHandler;
import errors.ErrorFactory;
import support.HandlerChain;

public final class UnsupportedHandler implements MessageHandler {

    public static final UnsupportedHandler INSTANCE = new UnsupportedHandler();

    static {
        // No wrap step here, unlike the nested variants.
        HandlerChain.register(HandlerChain.bind(MessageType.class, new HandlerStub(1)));
    }

    @Override
    public void handle(Object candidate, Object context) {
        // Always fails with the error built from the candidate.
        throw ErrorFactory.create(candidate);
    }
}
