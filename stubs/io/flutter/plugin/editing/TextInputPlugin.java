/* Stand-in for Flutter's TextInputPlugin (engine not served): the input method manager mImm and the live input connection lastInputConnection. */
package io.flutter.plugin.editing;

import android.content.Context;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

public class TextInputPlugin {
    public final InputMethodManager mImm;
    /** The connection the view handed to the input method; null while none is open. */
    public InputConnection lastInputConnection;

    public TextInputPlugin(Context context) {
        mImm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
