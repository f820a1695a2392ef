/* Future of a callable scheduled on a handler. */
package scheduler;

public class ScheduledCallableFuture {
    /** The completer of the callable's result; cleared once it is used or the future is cancelled. */
    public final java.util.concurrent.atomic.AtomicReference<completer.Completer> completerRef = new java.util.concurrent.atomic.AtomicReference<>();
    public volatile boolean cancelled;
}
