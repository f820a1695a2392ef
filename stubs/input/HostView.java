/*
 * Stand-in for Flutter's view (not served): the view hosting the Flutter content; it owns the
 * messenger its key and text channels use and, as a Flutter view does, hands every touch it gets to
 * the Dart side (here a "pointer" message: action, x, y).
 */
package input;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import io.flutter.plugin.common.BinaryMessenger;
import java.util.Arrays;

public class HostView extends FrameLayout {
    static final String[] ACTIONS = {"down", "up", "move", "cancel"};
    public final BinaryMessenger binaryMessenger;

    public HostView(Context context, BinaryMessenger binaryMessenger) {
        super(context);
        this.binaryMessenger = binaryMessenger;
        textInput = new io.flutter.plugin.editing.TextInputPlugin(context);
    }

    /** The text input the view's key events go to first. */
    public final io.flutter.plugin.editing.TextInputPlugin textInput;

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (binaryMessenger == null) return super.onTouchEvent(e);
        int a = e.getActionMasked();
        binaryMessenger.send("pointer", Arrays.asList(a < 4 ? ACTIONS[a] : String.valueOf(a), e.getX(), e.getY()), null);
        return true;
    }
}
