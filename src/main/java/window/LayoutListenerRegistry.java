/* Registry of window layout listeners. */
package window;

public class LayoutListenerRegistry {
}
