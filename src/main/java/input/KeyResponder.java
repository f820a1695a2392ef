/* One of the key dispatcher's responders, each offered every key event. */
package input;

public interface KeyResponder {
    /** Offers the event; the responder answers once through the callback. */
    void handleEvent(android.view.KeyEvent event, keyboard.KeyResultCallback callback);
}
