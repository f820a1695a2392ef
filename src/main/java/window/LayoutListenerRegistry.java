/* Registry of window layout listeners. */
package window;

public class LayoutListenerRegistry {
    public final java.util.concurrent.CopyOnWriteArrayList<LayoutListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
}
