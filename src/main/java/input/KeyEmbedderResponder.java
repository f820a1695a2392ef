/* Responder that reports key events to the embedder's key data channel; pressedKeys maps physical to logical keys held down. */
package input;

import java.util.HashMap;
import java.util.Map;

public class KeyEmbedderResponder implements KeyResponder {
    public final X4.f_2 messenger;
    public final Map<Long, Long> pressedKeys = new HashMap<>();

    public KeyEmbedderResponder(X4.f_2 messenger) {
        this.messenger = messenger;
    }
}
