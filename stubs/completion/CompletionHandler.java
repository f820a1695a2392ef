/* Stands in for a future's completer. */
package completion;

public interface CompletionHandler {
    void complete(Object value);
    void completeExceptionally(Throwable error);
}
