/*
 * Click listener that holds one activity and one enabled flag, and on every click passes both,
 * plus the clicked view, to ValtaZaActivity.onRenewalBannerClick.
 */
package app.valtaza.callbacks;

import android.view.View;

import com.gungua.english.ValtaZaActivity;

public final class TownEnabledClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so every click from this listener passes the same value.
     */
    public final boolean enabled;

    public final ValtaZaActivity activity;


    public TownEnabledClickListener(ValtaZaActivity valtaZaActivity, boolean enabled) {
        this.enabled = enabled;
        this.activity = valtaZaActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ValtaZaActivity.onRenewalBannerClick(this.enabled, this.activity, view);
    }
}
