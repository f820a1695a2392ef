/*
 * Runnable that forwards its string payload, with the activity, to one of three static
 * ValtaZaActivity methods. The phase set at construction picks the method.
 */
package app.valtaza.callbacks;

import com.gungua.english.ValtaZaActivity;

public final class TownStringTask implements Runnable {
    public final ValtaZaActivity activity;
    public final int phase;
    public final String payload;

    /**
     * The two-argument form always sets phase 0, so a task built this way calls runOpenTownScene.
     */
    public TownStringTask(ValtaZaActivity valtaZaActivity, String payload) {
        this.phase = 0;
        this.payload = payload;
        this.activity = valtaZaActivity;
    }

    public TownStringTask(ValtaZaActivity valtaZaActivity, String payload, int phase) {
        this.phase = phase;
        this.activity = valtaZaActivity;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Phase 1 calls runOpenTownStoryEpisode, and any value other than 0 or 1 calls
        // runSetPetPanel414, each with the same payload.
        switch (this.phase) {
            case 0:
                ValtaZaActivity.runOpenTownScene(this.activity, this.payload);
                return;
            case 1:
                ValtaZaActivity.runOpenTownStoryEpisode(this.activity, this.payload);
                return;
            default:
                ValtaZaActivity.runSetPetPanel414(this.activity, this.payload);
                return;
        }
    }
}
