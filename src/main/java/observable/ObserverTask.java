/*
 * Main-thread task of an observable (role 10 MultiRoleHandler: first the live value, second the
 * observers with their executors). Tag 1 starts observing the live value, passing each value to
 * every observer on its executor; tag 0 stops.
 */
package observable;

import app.bridge.MultiRoleHandler;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ObserverTask implements Runnable {
    private static final Map<MultiRoleHandler, androidx.lifecycle.Observer<Object>> forwarders = new java.util.WeakHashMap<>();
    private final MultiRoleHandler owner;
    private final int tag;

    public ObserverTask(MultiRoleHandler owner, int tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void run() {
        androidx.lifecycle.MutableLiveData<Object> live = (androidx.lifecycle.MutableLiveData<Object>) owner.first;
        synchronized (forwarders) {
            androidx.lifecycle.Observer<Object> old = forwarders.remove(owner);
            if (old != null) live.removeObserver(old);
            if (tag != 1) return;
            androidx.lifecycle.Observer<Object> forward = value -> {
                Map<Object, Object> observers = (HashMap<Object, Object>) owner.second;
                Map<Object, Object> copy;
                synchronized (observers) { copy = new HashMap<>(observers); }
                for (Map.Entry<Object, Object> e : copy.entrySet())
                    ((Executor) e.getValue()).execute(() -> ((Observer) e.getKey()).onNewData(value));
            };
            forwarders.put(owner, forward);
            live.observeForever(forward);
        }
    }
}
