/* Stands in for a Guava transform future: completes its handler from a source future. */
package futures;

import completion.CompletionHandler;

public class TaskFuture {
    public CompletionHandler handler;
    public Object pending;
    public boolean cancelled;

    public boolean cancel(boolean interrupt) {
        cancelled = true;
        return true;
    }
}
