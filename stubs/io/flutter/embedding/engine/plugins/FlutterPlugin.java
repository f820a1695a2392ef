/* Stand-in for Flutter's FlutterPlugin: attached to and detached from the engine. */
package io.flutter.embedding.engine.plugins;

public interface FlutterPlugin {
    void onAttachedToEngine(tuples.SixParts binding);

    void onDetachedFromEngine(tuples.SixParts binding);
}
