/*
 * Stand-in for androidx DialogFragment (not served): f() builds the dialog (onCreateDialog), field
 * f says whether it is shown (showsDialog); show(...) attaches it to an activity and shows it.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class v_2 implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public boolean f = true;
    public Context context;
    public String tag;
    /** The dialog on screen, null when none. */
    public Dialog shown;

    public Dialog f() { return new Dialog(context); }

    public Context getContext() { return context; }

    public void show(Activity host, String tag) {
        this.context = host;
        this.tag = tag;
        Dialog d = f();
        if (!f) return;
        d.setOnCancelListener(this);
        d.setOnDismissListener(this);
        d.show();
        shown = d;
    }

    @Override
    public void onCancel(DialogInterface dialog) {}

    @Override
    public void onDismiss(DialogInterface dialog) { shown = null; }
}
