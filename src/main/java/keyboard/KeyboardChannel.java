/*
 * The keyboard channel (flutter/keyboard). getKeyboardState answers the keys held down, as the
 * handler's (role 9 MultiRoleHandler) embedder responder records them; an empty map without one.
 */
package keyboard;

import app.bridge.MultiRoleHandler;
import input.KeyEmbedderResponder;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;

public class KeyboardChannel {
    public MultiRoleHandler handler;

    public KeyboardChannel(BinaryMessenger messenger) {
        new MethodChannel(messenger, "flutter/keyboard").setMethodCallHandler((call, result) -> {
            if (!"getKeyboardState".equals(call.method)) { result.notImplemented(); return; }
            Object state = new HashMap<>();
            if (handler != null && handler.first instanceof Object[])
                for (Object r : (Object[]) handler.first)
                    if (r instanceof KeyEmbedderResponder) state = new HashMap<>(((KeyEmbedderResponder) r).pressedKeys);
            result.success(state);
        });
    }
}
