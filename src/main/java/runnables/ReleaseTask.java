/* Kind 29: marks the worker released for the token. */
package runnables;

public final class ReleaseTask implements Runnable {
    public final int kind;
    public final workers.Worker worker;
    public final futures.Token token;

    public ReleaseTask(int kind, workers.Worker worker, futures.Token token) { this.kind = kind; this.worker = worker; this.token = token; }

    @Override
    public void run() { worker.released = true; }
}
