/* Receives the encoder of each message class. */
package registry;

import encoding.MessageHandler;

public interface Registry {
    void register(Class<?> type, MessageHandler handler);
}
