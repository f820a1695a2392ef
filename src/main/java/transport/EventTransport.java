/* Transport sending events to one backend. */
package transport;

public class EventTransport {
}
