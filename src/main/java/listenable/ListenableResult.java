/* A future that listeners can be attached to. */
package listenable;

public interface ListenableResult extends java.util.concurrent.Future<Object> {
    /** Runs the listener on the executor once the future is done (at once if it is). */
    void addListener(Runnable listener, java.util.concurrent.Executor executor);
}
