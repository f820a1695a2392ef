/* One responder's answer callback for a key event. */
package keyboard;

public class KeyResultCallback {
    public final int tag;
    public input.EventResponseTracker tracker;
    /** The answer given; an answer counts once. */
    public boolean handled;
    private boolean answered;

    public KeyResultCallback(int tag) {
        this.tag = tag;
    }

    public void reply(boolean canHandle) {
        synchronized (this) {
            if (answered) throw new IllegalStateException("The key event callback was called twice.");
            answered = true;
            handled = canHandle;
        }
        tracker.onReply(canHandle);
    }
}
