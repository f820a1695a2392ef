/* Stand-in for Flutter's TextInputPlugin (engine not served): the input method manager b and the live input connection j. */
package io.flutter.plugin.editing;

import android.content.Context;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

public class TextInputPlugin {
    public final InputMethodManager b;
    /** The connection the view handed to the input method; null while none is open. */
    public InputConnection j;

    public TextInputPlugin(Context context) {
        b = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
