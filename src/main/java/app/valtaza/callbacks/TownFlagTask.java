/*
 * Runnable that holds an activity and a boolean and, when run, passes both to one of two static
 * ValtaZaActivity methods chosen by phase.
 */
package app.valtaza.callbacks;

import com.gungua.english.ValtaZaActivity;

public final class TownFlagTask implements Runnable {
    public final ValtaZaActivity activity;
    public final boolean flag;
    public final int phase;

    public TownFlagTask(ValtaZaActivity valtaZaActivity, boolean flag, int phase) {
        this.phase = phase;
        this.activity = valtaZaActivity;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Phase 0 runs runReturnToConversation; every other value runs runFinishStoryShot487, and
        // both get the same flag.
        switch (this.phase) {
            case 0:
                ValtaZaActivity.runReturnToConversation(this.activity, this.flag);
                return;
            default:
                ValtaZaActivity.runFinishStoryShot487(this.activity, this.flag);
                return;
        }
    }
}
