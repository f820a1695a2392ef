/*
 * Stateless inset listener that delegates each inset pass to
 * ValtaZaActivity.applyWindowInsets and gives back whatever insets that method returns.
 */
package app.valtaza.callbacks;

import android.view.View;
import android.view.WindowInsets;

import com.gungua.english.ValtaZaActivity;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        return ValtaZaActivity.applyWindowInsets(view, windowInsets);
    }
}
