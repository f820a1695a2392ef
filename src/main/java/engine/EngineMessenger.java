/* The engine's binary messenger as the engine-side channels see it. */
package engine;

import io.flutter.plugin.common.BinaryMessenger;

public interface EngineMessenger extends BinaryMessenger {
}
