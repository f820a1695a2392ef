/*
 * Singleton MessageHandler that throws for every message; loading the class registers one
 * HandlerChain binding of MessageType to HandlerStub(1).
 */
package camerax.setup;

import encoding.MessageHandler;
import errors.ErrorFactory;
import support.HandlerChain;

public final class SingleTypeHandler implements MessageHandler {

    public static final SingleTypeHandler INSTANCE = new SingleTypeHandler();

    static {
        // Runs once, on first use of the class.
        HandlerChain.register(HandlerChain.bind(MessageType.class, new HandlerStub(1)));
    }

    @Override
    public void handle(Object candidate, Object context) {
        // Always fails with the error built from the candidate.
        throw ErrorFactory.create(candidate);
    }
}
