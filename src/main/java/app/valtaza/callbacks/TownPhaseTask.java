/*
 * Runnable that calls one of three static ValtaZaActivity methods for the activity it holds.
 * The phase given at construction picks the method.
 */
package app.valtaza.callbacks;

import com.gungua.english.ValtaZaActivity;

public final class TownPhaseTask implements Runnable {
    public final int phase;

    public final ValtaZaActivity activity;


    public TownPhaseTask(ValtaZaActivity activity, int phase) {
        this.phase = phase;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 and 1 are matched; any other phase, such as 2 or -1, runs runStoryShotReady488.
        switch (this.phase) {
            case 0:
                ValtaZaActivity.runTownLoadingFinished(this.activity);
                return;
            case 1:
                ValtaZaActivity.runOpenTownLearning(this.activity);
                return;
            default:
                ValtaZaActivity.runStoryShotReady488(this.activity);
                return;
        }
    }
}
