/* The town's input panel view: Flutter content laid over the Unity player, on the given messenger. */
package views;

import android.content.Context;
import io.flutter.plugin.common.BinaryMessenger;

public class InputView extends input.HostView {
    public InputView(Context context, BinaryMessenger binaryMessenger) {
        super(context, binaryMessenger);
    }
}
