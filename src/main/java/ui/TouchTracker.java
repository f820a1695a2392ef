/*
 * Simulated touches on the town's visible input view: one gesture at a time, sent as MotionEvents
 * (0 down, 2 move, 1 up, 3 cancel) in the view's own coordinates.
 */
package ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.valtaza.callbacks.Gesture;
import io.flutter.plugin.common.MethodChannel;
import views.InputView;

public final class TouchTracker {
    public final Activity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Gesture currentGesture;

    public TouchTracker(Activity activity) {
        this.activity = activity;
    }

    /** The first shown InputView under root, or null. */
    public static InputView findInputView(View root) {
        if (root instanceof InputView && root.isShown()) return (InputView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                InputView v = findInputView(g.getChildAt(i));
                if (v != null) return v;
            }
        }
        return null;
    }

    public static boolean isInside(InputView view, float x, float y) {
        return x >= 0 && y >= 0 && x < view.getWidth() && y < view.getHeight();
    }

    public static void start(Gesture gesture, int action) {
        dispatch(gesture, action);
    }

    public static void dispatch(Gesture gesture, int action) {
        MotionEvent e = MotionEvent.obtain(gesture.downTime, SystemClock.uptimeMillis(), action, gesture.x, gesture.y, 0);
        try {
            gesture.view.dispatchTouchEvent(e);
        } finally {
            e.recycle();
        }
    }

    /** Cancels the running gesture, if any, and answers its caller with an error. */
    public void cancel() {
        Gesture g = currentGesture;
        if (g == null) return;
        currentGesture = null;
        dispatch(g, MotionEvent.ACTION_CANCEL);
        if (g.result instanceof MethodChannel.Result) ((MethodChannel.Result) g.result).error("cancelled", "Touch cancelled", null);
    }
}
