/* State of a render surface: its view, the renderer it's attached to, and the listener told when Flutter UI shows. */
package renderview;

import android.view.View;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

public class LongSaveAction {
    public final View view;
    public final FlutterUiDisplayListener uiListener;
    public io.flutter.embedding.engine.renderer.FlutterRenderer renderer;

    public LongSaveAction(View view, FlutterUiDisplayListener uiListener) {
        this.view = view;
        this.uiListener = uiListener;
    }
}
