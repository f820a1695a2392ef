/*
 * Click listener whose kind decides how the untyped target and extra are read. Kind 0 passes the
 * click to onLoadingRetryClick with the activity and its frame layout. Any other kind answers a
 * difficulty popup with an id taken from a map.
 */
package app.valtaza.callbacks;

import android.view.View;
import android.widget.FrameLayout;

import com.gungua.english.ValtaZaActivity;

import java.util.Map;

public final class ViewClickDispatcher  implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ViewClickDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ValtaZaActivity.onLoadingRetryClick((ValtaZaActivity) this.target, (FrameLayout) this.extra, view);
                return;
            default:
                DifficultyPopup difficultyPopup = (DifficultyPopup) this.target;
                // A map without an "id" entry yields null, and that null is what the popup
                // callback receives.
                String id = (String) ((Map) this.extra).get("id");
                // Only the first choice is delivered.
                if (!difficultyPopup.dismissed) {
                    difficultyPopup.dismissed = true;
                    difficultyPopup.callback.onDismiss(id);
                    return;
                }
                return;
        }
    }
}
