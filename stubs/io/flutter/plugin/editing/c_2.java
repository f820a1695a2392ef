/*
 * Stand-in for Flutter's InputConnectionAdaptor (engine not served): an editable input connection
 * on the text d with the field's EditorInfo e; d/e move the cursor horizontally/vertically.
 */
package io.flutter.plugin.editing;

import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;

public class c_2 extends BaseInputConnection {
    public final Editable d;
    public final EditorInfo e;

    public c_2(View view, Editable text, EditorInfo info) {
        super(view, true);
        d = text;
        e = info;
    }

    @Override
    public Editable getEditable() { return d; }

    /** Left (true) or right by one character; with shift the selection is extended. */
    public boolean d(boolean left, boolean shift) {
        int start = Selection.getSelectionStart(d), end = Selection.getSelectionEnd(d);
        if (start < 0 || end < 0) return false;
        int to = Math.max(0, Math.min(d.length(), end + (left ? -1 : 1)));
        if (shift) Selection.setSelection(d, start, to);
        else Selection.setSelection(d, start != end ? (left ? Math.min(start, end) : Math.max(start, end)) : to);
        return true;
    }

    /** Up (true) or down: to the start or end of the text, as in a single-line layout. */
    public boolean e(boolean up, boolean shift) {
        int start = Selection.getSelectionStart(d), end = Selection.getSelectionEnd(d);
        if (start < 0 || end < 0) return false;
        int to = up ? 0 : d.length();
        Selection.setSelection(d, shift ? start : to, to);
        return true;
    }
}
