/* Stand-in for media3's ListenerSet: sendEvent queues an event for a flag and runs it on every
   listener; release releases the set. */
package androidx.media3.common.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerSet {
    public interface Event { void invoke(Object listener); }

    public final List<Object> listeners = new CopyOnWriteArrayList<>();
    public boolean released;

    public void sendEvent(int eventFlag, Event event) { for (Object l : listeners) event.invoke(l); }

    public void release() { released = true; }
}
