/* Stand-in for the Flutter method-call result as a one-way sink: send delivers a success value. */
package sinks;

public interface MessageSink {
    void send(Object value);
}
