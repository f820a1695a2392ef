/* Stands in for Guava's Futures.getDone: reads a finished future's value. */
package completion;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class ResultExtractor {
    public static Object extract(Future future) throws ExecutionException {
        if (!future.isDone()) throw new IllegalStateException("Future was expected to be done: " + future);
        return futures.FutureHelper.awaitValue(future);
    }
}
