/* An event payload encoding. */
package events;

public final class EventEncoding {
}
