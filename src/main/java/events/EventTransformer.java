/* Turns an app event into a transport payload. */
package events;

public interface EventTransformer {
}
