/* Stands in for Flutter's DartExecutor as the keyboard channel's messenger (a BinaryMessenger). */
package channels;

import io.flutter.plugin.common.BinaryMessenger;

public interface MessengerHost extends BinaryMessenger {
}
