/* The key-event channel (flutter/keyevent) on which key events are offered to the framework. */
package player;

import io.flutter.plugin.common.BinaryMessenger;

public class KeyChannel {
    public final BinaryMessenger messenger;

    public KeyChannel(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
