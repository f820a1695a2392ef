/* Transport context: backend name, extras and priority. */
package transport;

public class EventContext {
    public final String backendName;
    public final byte[] extras;
    public final events.EventPriority priority;

    /**
     * Stores the arguments as given, without checks; extras keeps the caller's array reference
     * rather than a copy.
     */
    public EventContext(String backendName, byte[] extras, events.EventPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
