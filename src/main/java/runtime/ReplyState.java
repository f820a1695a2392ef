/* Whether a one-time reply was already given (shared by the callbacks that may give it). */
package runtime;

public final class ReplyState {
    public boolean replied;
}
