/* Collects the responders' answers to one key event. */
package input;

public class EventResponseTracker {
}
