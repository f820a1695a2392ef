/*
 * Stand-in for androidx DialogFragment (the fragment library is not on the class path):
 * onCreateDialog() builds the dialog, showsDialog says whether it is shown; show(...) attaches it
 * to an activity and shows it.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogFragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public boolean showsDialog = true;
    public Context context;
    public String tag;
    /** The dialog on screen, null when none. */
    public Dialog shown;

    public Dialog onCreateDialog() { return new Dialog(context); }

    public Context getContext() { return context; }

    public void show(Activity host, String tag) {
        this.context = host;
        this.tag = tag;
        Dialog d = onCreateDialog();
        if (!showsDialog) return;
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
