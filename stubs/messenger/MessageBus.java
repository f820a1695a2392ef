/* Stands in for Flutter's DartExecutor as a binary messenger (a BinaryMessenger). */
package messenger;

import io.flutter.plugin.common.BinaryMessenger;

public interface MessageBus extends BinaryMessenger {
}
