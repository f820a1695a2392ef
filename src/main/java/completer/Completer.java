/* Completes a pending result once: with a value or an exception. Later attempts return false. */
package completer;

public class Completer {
    public boolean done;
    public Object value;
    public Throwable error;

    public synchronized boolean set(Object v) {
        if (done) return false;
        done = true;
        value = v;
        return true;
    }

    public synchronized boolean setException(Throwable t) {
        if (done) return false;
        done = true;
        error = t;
        return true;
    }

    /** The future this completer completes, when it has one. */
    public listenable.ListenableResult future;
}
