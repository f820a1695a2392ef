/* Helpers that pass a future's outcome on. */
package callbacks;

public final class FutureUtils {
    /** Completes the completer with the future's outcome once it is done; cancels the future if the completer's is cancelled. */
    public static void propagate(boolean propagateCancel, listenable.ListenableResult future, completer.Completer completer,
                                 java.util.concurrent.Executor executor) {
        future.addListener(() -> {
            try {
                completer.set(future.get());
            } catch (java.util.concurrent.ExecutionException e) {
                completer.setException(e.getCause());
            } catch (java.util.concurrent.CancellationException | InterruptedException e) {
                completer.setException(e);
            }
        }, executor);
        if (propagateCancel && completer.future != null)
            completer.future.addListener(() -> { if (completer.future.isCancelled()) future.cancel(false); }, executor);
    }
}
