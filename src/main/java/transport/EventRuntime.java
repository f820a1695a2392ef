/* Runtime of the event transport. */
package transport;

public class EventRuntime {
}
