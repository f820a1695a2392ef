/* The town's input panel view: Flutter content laid over the Unity player, on the given messenger. */
package views;

import android.content.Context;

public class InputView extends input.HostView {
    public InputView(Context context, X4.f_2 binaryMessenger) {
        super(context, binaryMessenger);
    }
}
