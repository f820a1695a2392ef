/* Stands in for Flutter's FlutterUiDisplayListener: told when Flutter UI starts or stops showing. */
package io.flutter.embedding.engine.renderer;

public interface FlutterUiDisplayListener {
    void onFlutterUiDisplayed();

    void onFlutterUiNoLongerDisplayed();
}
