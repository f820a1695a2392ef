/*
 * Stands in for Flutter's FlutterRenderer (no real rendering): keeps the UI display listeners and
 * tells them when the UI shows or stops showing. addIsDisplayingFlutterUiListener adds a listener,
 * removeIsDisplayingFlutterUiListener removes it.
 */
package io.flutter.embedding.engine.renderer;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class FlutterRenderer {
    private final Set<FlutterUiDisplayListener> listeners = new CopyOnWriteArraySet<>();
    private boolean displaying;

    /** Adds a listener; one added while the UI shows hears onFlutterUiDisplayed at once. */
    public void addIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) {
        listeners.add(listener);
        if (displaying) listener.onFlutterUiDisplayed();
    }

    public void removeIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) { listeners.remove(listener); }

    /** Marks the UI shown or hidden, telling the listeners. */
    public void setDisplaying(boolean shown) {
        if (displaying == shown) return;
        displaying = shown;
        for (FlutterUiDisplayListener l : listeners) {
            if (shown) l.onFlutterUiDisplayed();
            else l.onFlutterUiNoLongerDisplayed();
        }
    }
}
