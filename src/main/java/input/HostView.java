/* The view hosting the Flutter content; it owns the messenger its key and text channels use. */
package input;

import android.content.Context;
import android.widget.FrameLayout;

public class HostView extends FrameLayout {
    public final X4.f_2 binaryMessenger;

    public HostView(Context context, X4.f_2 binaryMessenger) {
        super(context);
        this.binaryMessenger = binaryMessenger;
        textInput = new io.flutter.plugin.editing.TextInputPlugin(context);
    }

    /** The text input the view's key events go to first. */
    public final io.flutter.plugin.editing.TextInputPlugin textInput;
}
