/* Writes one message object into an encoding context (an object encoder). */
package encoding;

public interface MessageHandler {
    void handle(Object candidate, Object context);
}
