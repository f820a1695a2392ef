/* Tagged task that completes a completer. */
package tasks;

public class CompleterTask implements completer.CompleterResolver {
    public final Object owner;
    public final int tag;

    public CompleterTask(Object owner, int tag) {
        this.owner = owner;
        this.tag = tag;
    }

    /** Tag 8: on the main thread, completes with the live value of the role 10 observable owner (fails while it has none). */
    @Override
    public Object attach(completer.Completer completer) {
        util.ExecutorProvider.mainThread().execute(() -> {
            Object v = ((androidx.lifecycle.MutableLiveData<?>) ((app.bridge.MultiRoleHandler) owner).first).getValue();
            if (v == null) completer.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
            else completer.set(v);
        });
        return owner + " [fetch@" + android.os.SystemClock.uptimeMillis() + "]";
    }
}
