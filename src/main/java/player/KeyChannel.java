/* The key-event channel (flutter/keyevent) on which key events are offered to the framework. */
package player;

public class KeyChannel {
    public final X4.f_2 messenger;

    public KeyChannel(X4.f_2 messenger) {
        this.messenger = messenger;
    }
}
