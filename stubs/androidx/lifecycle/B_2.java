/* Stand-in for androidx MutableLiveData (lifecycle-livedata not served): the consumers observing a value forever. */
package androidx.lifecycle;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class B_2 {
    private final CopyOnWriteArrayList<Consumer<Object>> observers = new CopyOnWriteArrayList<>();

    public void observeForever(Consumer<Object> observer) { observers.add(observer); }

    public void removeObserver(Consumer<Object> observer) { observers.remove(observer); }

    /** The current value; setValue hands it to every observer. */
    public volatile Object value;

    public void setValue(Object v) {
        value = v;
        for (Consumer<Object> o : observers) o.accept(v);
    }
}
