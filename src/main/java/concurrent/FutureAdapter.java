/* Adapts tasks to ListenableResult futures. */
package concurrent;

import completer.Completer;
import completer.CompleterResolver;
import listenable.ListenableResult;

/**
 * Adapts a resolver's work to a future: getFuture wraps a new Result in a Completer whose first
 * set or setException also completes that Result, then hands the completer to the resolver. If
 * attach throws, the future fails with that exception, unless the completer was already completed.
 */
public final class FutureAdapter {
    /** A future completed through a completer that the resolver gets; a throwing resolver fails it. */
    public static ListenableResult getFuture(CompleterResolver resolver) {
        Result result = new Result();
        // super runs first and && short-circuits, so only the first completion reaches the Result
        // and later calls return false.
        Completer completer = new Completer() {
            @Override
            public synchronized boolean set(Object v) { return super.set(v) && result.complete(v); }

            @Override
            public synchronized boolean setException(Throwable t) { return super.setException(t) && result.completeExceptionally(t); }
        };
        completer.future = result;
        try {
            resolver.attach(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return result;
    }

    static final class Result extends java.util.concurrent.CompletableFuture<Object> implements ListenableResult {
        @Override
        public void addListener(Runnable listener, java.util.concurrent.Executor executor) {
            // The listener runs on the executor once the future completes, whether with a value or
            // an exception.
            whenCompleteAsync((v, t) -> listener.run(), executor);
        }
    }
}
