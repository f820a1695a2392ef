/*
 * Stand-in for the Flutter engine's binary messenger (not served). Messages travel as Java objects
 * between the app's handlers and the Dart side, which the start driver plays; no bytes, no engine.
 */
package X4;

public interface f_2 {
    /** Sets (or, with null, clears) the app-side handler of a channel. */
    void setMessageHandler(String channel, Handler handler);

    /** Sends a message from the app to the Dart side of a channel; reply may be null. */
    void send(String channel, Object message, Reply reply);

    interface Handler {
        void onMessage(Object message, Reply reply);
    }

    interface Reply {
        void reply(Object value);
    }
}
