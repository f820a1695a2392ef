/* Responder that reports key events to the embedder's key data channel; pressedKeys maps physical to logical keys held down. */
package input;

import io.flutter.plugin.common.BinaryMessenger;
import java.util.HashMap;
import java.util.Map;

public class KeyEmbedderResponder implements KeyResponder {
    public final BinaryMessenger messenger;
    public final Map<Long, Long> pressedKeys = new HashMap<>();

    public KeyEmbedderResponder(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    /** Sends the event as key data on flutter/keydata and tracks held keys; the answer is a Boolean. */
    @Override
    public void handleEvent(android.view.KeyEvent event, keyboard.KeyResultCallback callback) {
        long physical = event.getScanCode(), logical = event.getKeyCode();
        boolean up = event.getAction() == android.view.KeyEvent.ACTION_UP;
        String type = up ? "up" : pressedKeys.containsKey(physical) ? "repeat" : "down";
        if (up) pressedKeys.remove(physical);
        else pressedKeys.put(physical, logical);
        Map<String, Object> data = new HashMap<>();
        data.put("type", type);
        data.put("physical", physical);
        data.put("logical", logical);
        data.put("character", event.getUnicodeChar() == 0 ? null : String.valueOf((char) event.getUnicodeChar()));
        data.put("timeStamp", event.getEventTime());
        messenger.send("flutter/keydata", data, reply -> callback.reply(Boolean.TRUE.equals(reply)));
    }
}
