/*
 * Stand-in for the Flutter engine's BinaryMessenger (not served). Messages travel as Java objects
 * between the app's handlers and the Dart side, which the start driver plays; no bytes, no engine.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Sets (or, with null, clears) the app-side handler of a channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    /** Sends a message from the app to the Dart side of a channel; reply may be null. */
    void send(String channel, Object message, BinaryReply reply);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object value);
    }
}
