/* One of the key dispatcher's responders, each offered every key event. */
package input;

public interface KeyResponder {
}
