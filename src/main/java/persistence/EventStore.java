/* Store of events waiting for upload. */
package persistence;

public class EventStore {
}
