/*
 * Deferred action whose invoke returns the result of either hideLoadingOverlay or
 * showLoadingRetryPrompt for one frame layout and activity. Which constructor built it decides the
 * method.
 */
package app.valtaza.callbacks;

import android.widget.FrameLayout;

import com.gungua.english.ValtaZaActivity;

public final class EmbeddedSupplier implements kotlin.jvm.functions.Function0<Object> {
    public final ValtaZaActivity activity;
    public final FrameLayout frameLayout;
    public final int kind;

    /**
     * Putting the activity first sets kind 0, the hideLoadingOverlay path.
     */
    public EmbeddedSupplier(ValtaZaActivity valtaZaActivity, FrameLayout frameLayout) {
        this.kind = 0;
        this.activity = valtaZaActivity;
        this.frameLayout = frameLayout;
    }

    /**
     * Putting the frame layout first sets kind 1; the two constructors differ only in argument
     * order.
     */
    public EmbeddedSupplier(FrameLayout frameLayout, ValtaZaActivity valtaZaActivity) {
        this.kind = 1;
        this.frameLayout = frameLayout;
        this.activity = valtaZaActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ValtaZaActivity.hideLoadingOverlay(this.frameLayout, this.activity);
            default:
                return ValtaZaActivity.showLoadingRetryPrompt(this.frameLayout, this.activity);
        }
    }
}
