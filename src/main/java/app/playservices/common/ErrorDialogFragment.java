/*
 * A dialog fragment that shows a Dialog set by the caller, or else a blank AlertDialog, and
 * forwards cancel events to an optional listener.
 */
package app.playservices.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.common.internal.Preconditions;

public class ErrorDialogFragment extends DialogFragment {

    public Dialog dialog;

    public DialogInterface.OnCancelListener cancelListener;

    public AlertDialog alertDialog;

    @Override
    public final Dialog onCreateDialog() {
        // A supplied dialog is returned as is. Otherwise the fallback AlertDialog is built once
        // from the fragment's context and reused on later calls.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            return dialog;
        } else {
            // no dialog was supplied: fall back to an empty alert dialog
            this.showsDialog = false;
            if (alertDialog == null) {
                Context ctx = getContext();
                // Needs the fragment to be attached, because building the fallback requires a
                // context.
                Preconditions.checkNotNull(ctx);
                alertDialog = new AlertDialog.Builder(ctx).create();
            }
            return alertDialog;
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener listener = this.cancelListener;
        if (listener != null) {
            listener.onCancel(dialogInterface);
        }
    }
}
