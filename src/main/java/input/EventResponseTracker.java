/* Collects the responders' answers to one key event. */
package input;

public class EventResponseTracker {
    public final app.bridge.MultiRoleHandler owner;
    public final android.view.KeyEvent event;
    private int unanswered;
    private boolean anyHandled;

    /** owner is the role 9 key dispatcher; each of its responders answers once. */
    public EventResponseTracker(app.bridge.MultiRoleHandler owner, android.view.KeyEvent event) {
        this.owner = owner;
        this.event = event;
        unanswered = ((Object[]) owner.first).length;
    }

    /** When the last responder answered and none handled the event, it goes back to the platform. */
    public void onReply(boolean handled) {
        boolean redispatch;
        synchronized (this) {
            anyHandled |= handled;
            redispatch = --unanswered == 0 && !anyHandled;
        }
        if (redispatch) owner.redispatch(event);
    }
}
