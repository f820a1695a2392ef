/* Stand-in for media3's ListenerSet: e queues an event for a flag and runs it on every listener. */
package Z0;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class n_2 {
    public interface Event { void invoke(Object listener); }

    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    public void e(int flag, Event event) { for (Object l : listeners) event.invoke(l); }
}
