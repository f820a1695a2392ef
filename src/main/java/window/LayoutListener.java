/* A listener for one activity's window layout. */
package window;

public class LayoutListener {
    public final android.app.Activity activity;
    public final java.util.function.Consumer<layout.WindowLayout> callback;
    /** The layout last delivered to callback. */
    public layout.WindowLayout lastInfo;

    public LayoutListener(android.app.Activity activity, java.util.function.Consumer<layout.WindowLayout> callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
