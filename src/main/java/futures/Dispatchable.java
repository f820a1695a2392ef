/* Runs a callback on an executor. */
package futures;

import java.util.concurrent.Executor;

public interface Dispatchable {
    void dispatch(Runnable callback, Executor executor);
}
