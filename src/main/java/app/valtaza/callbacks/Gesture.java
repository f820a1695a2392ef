/*
 * Mutable record of an in-progress synthetic touch. It holds the target view, the sink that
 * receives the outcome, the down time and the current point, which the animator rewrites on each
 * step.
 */
package app.valtaza.callbacks;

import sinks.MessageSink;
import views.InputView;

public final class Gesture {
    public final InputView view;
    public final long downTime;
    public final MessageSink result;
    /**
     * x and y change after construction, and both feed equals and hashCode. A Gesture stored in a
     * hash-based collection can therefore stop being found after it moves.
     */
    public float x;
    public float y;
    public Gesture(InputView view, MessageSink result, long downTime, float x, float y) {
        this.view = view;
        this.result = result;
        this.downTime = downTime;
        this.x = x;
        this.y = y;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Gesture)) {
            return false;
        }
        Gesture gesture = (Gesture) other;
        // Float.compare treats NaN as equal to NaN and treats 0.0 and -0.0 as different, unlike
        // the == operator.
        return this.view.equals(gesture.view) && this.result.equals(gesture.result) && this.downTime == gesture.downTime && Float.compare(this.x, gesture.x) == 0 && Float.compare(this.y, gesture.y) == 0;
    }
    @Override
    public final int hashCode() {
        // Combines the fields in view, result, downTime, x, y order with a multiplier of 31,
        // matching the fields compared in equals.
        return Float.hashCode(this.y) + (Float.hashCode(this.x) + (Long.hashCode(this.downTime) + (this.result.hashCode() + this.view.hashCode() * 31) * 31) * 31) * 31;
    }
    @Override
    public final String toString() {
        InputView view = this.view;
        MessageSink result = this.result;
        float x = this.x;
        float y = this.y;
        StringBuilder sb = new StringBuilder("Gesture(view=");
        sb.append(view);
        sb.append(", result=");
        sb.append(result);
        sb.append(", downTime=");
        sb.append(this.downTime);
        sb.append(", x=");
        sb.append(x);
        sb.append(", y=");
        sb.append(y);
        sb.append(")");
        return sb.toString();
    }
}
