/* Stands in for CameraX's future helpers: awaitResult waits without giving up on interruption. */
package camerax.setup;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureUtils {
    public static Object awaitResult(Future future) throws ExecutionException {
        return futures.FutureHelper.awaitValue(future);
    }
}
