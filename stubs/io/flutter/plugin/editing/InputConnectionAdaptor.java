/*
 * Stand-in for Flutter's InputConnectionAdaptor (engine not served): an editable input connection
 * on the text mEditable with the field's EditorInfo mEditorInfo; handleHorizontalMovement /
 * handleVerticalMovement move the cursor.
 */
package io.flutter.plugin.editing;

import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;

public class InputConnectionAdaptor extends BaseInputConnection {
    public final Editable mEditable;
    public final EditorInfo mEditorInfo;

    public InputConnectionAdaptor(View view, Editable text, EditorInfo info) {
        super(view, true);
        mEditable = text;
        mEditorInfo = info;
    }

    @Override
    public Editable getEditable() { return mEditable; }

    /** Left (true) or right by one character; with shift the selection is extended. */
    public boolean handleHorizontalMovement(boolean isLeft, boolean isShiftPressed) {
        int start = Selection.getSelectionStart(mEditable), end = Selection.getSelectionEnd(mEditable);
        if (start < 0 || end < 0) return false;
        int to = Math.max(0, Math.min(mEditable.length(), end + (isLeft ? -1 : 1)));
        if (isShiftPressed) Selection.setSelection(mEditable, start, to);
        else Selection.setSelection(mEditable, start != end ? (isLeft ? Math.min(start, end) : Math.max(start, end)) : to);
        return true;
    }

    /** Up (true) or down: to the start or end of the text, as in a single-line layout. */
    public boolean handleVerticalMovement(boolean isUp, boolean isShiftPressed) {
        int start = Selection.getSelectionStart(mEditable), end = Selection.getSelectionEnd(mEditable);
        if (start < 0 || end < 0) return false;
        int to = isUp ? 0 : mEditable.length();
        Selection.setSelection(mEditable, isShiftPressed ? start : to, to);
        return true;
    }
}
