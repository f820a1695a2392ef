/* A pending channel reply: send answers with a value, error with a code and message. */
package channel;

public interface MessageSink {
    void send(Object value);

    void error(String code, String message);
}
