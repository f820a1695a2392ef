/*
 * Runs one frame of a scripted touch move. It places the shared Gesture on the straight line
 * between the start and end points at fraction step/duration, then dispatches it through
 * TouchTracker. Each instance covers exactly one step, so a full move needs one runnable per step.
 * If another gesture has replaced this one, the step does nothing. If the activity has lost focus
 * or the view is detached, the tracker cancels instead.
 */
package app.valtaza.callbacks;

import sinks.MessageSink;
import ui.TouchTracker;
import views.InputView;


// Moves the gesture one step between its start and end points; the last step lifts it and reports completion.
public final class GestureAnimator implements Runnable {
    public final TouchTracker tracker;
    public final Gesture gesture;
    public final InputView view;
    public final int step;
    public final int duration;
    public final Float startX;
    public final Float endX;
    public final Float startY;
    public final Float endY;
    public final MessageSink sink;

    public GestureAnimator(final TouchTracker touchTracker, final Gesture gesture, final InputView inputView, final int step, final int duration, final Float startX, final Float endX, final Float startY, final Float endY, final MessageSink sink) {
        this.tracker = touchTracker;
        this.gesture = gesture;
        this.view = inputView;
        this.step = step;
        this.duration = duration;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
        this.sink = sink;
    }

    @Override
    public final void run() {
        final TouchTracker tracker = this.tracker;
        // This is a reference comparison, so steps still scheduled for a replaced or cleared
        // gesture become no-ops.
        if (tracker.currentGesture != this.gesture) {
            return;
        }
        if (tracker.activity.hasWindowFocus() && this.view.isAttachedToWindow()) {
            // Float division. For example, step 3 of duration 12 gives 0.25, so x = startX + 0.25
            // * (endX - startX).
            final float n = (float) this.step / this.duration;
            final Gesture gesture = this.gesture;
            gesture.x = (this.endX - this.startX) * n + this.startX;
            gesture.y = (this.endY - this.startY) * n + this.startY;
            // The final step dispatches with 1 and all earlier steps with 2. Only at the final
            // step is the active gesture cleared and null sent to the sink to signal completion.
            TouchTracker.dispatch(gesture, (this.step == this.duration) ? 1 : 2);
            if (this.step == this.duration) {
                tracker.currentGesture = null;
                this.sink.send(null);
            }
        }
        else {
            tracker.cancel();
        }
    }
}
