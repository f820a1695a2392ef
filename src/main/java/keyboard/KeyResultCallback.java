/* One responder's answer callback for a key event. */
package keyboard;

public class KeyResultCallback {
}
