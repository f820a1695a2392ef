/* Schedules event uploads. */
package dispatch;

public class EventScheduler {
}
