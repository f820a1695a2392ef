/* Sends one event of an event stream to the Dart side. */
package events;

public interface EventEmitter {
    void emit(Object event);
}
