/* Transport context: backend name, extras and priority. */
package transport;

public class EventContext {
}
