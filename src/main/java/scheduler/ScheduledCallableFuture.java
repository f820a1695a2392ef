/* Future of a callable scheduled on a handler. */
package scheduler;

public class ScheduledCallableFuture {
}
