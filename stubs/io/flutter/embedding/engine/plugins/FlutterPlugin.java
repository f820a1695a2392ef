/* Stand-in for Flutter's FlutterPlugin: attached to and detached from the engine. */
package io.flutter.embedding.engine.plugins;

public interface FlutterPlugin {
    void onAttachedToEngine(d6.b_2 binding);

    void onDetachedFromEngine(d6.b_2 binding);
}
