/*
 * Self-rescheduling check that starts an account renewal once the current entry's credential has
 * aged past the limit.
 */
package app.valtaza.callbacks;

import android.os.SystemClock;

import com.gungua.english.ValtaZaActivity;

public final class RenewalTimer implements Runnable {
    public final ValtaZaActivity activity;

    public RenewalTimer(ValtaZaActivity valtaZaActivity) {
        this.activity = valtaZaActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ValtaZaActivity valtaZaActivity = this.activity;
        // Renew the credential once it is 20 minutes old; check every 30 seconds.
        if (ValtaZaActivity.entryId != null
                && valtaZaActivity.credentialAt > 0
                && SystemClock.elapsedRealtime() - valtaZaActivity.credentialAt >= 1200000) {
            valtaZaActivity.renewAccount();
        }
        valtaZaActivity.renewalHandler.postDelayed(this, 30000L);
    }
}
