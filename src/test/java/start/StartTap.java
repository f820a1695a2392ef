/*
 * Simulates a finger tap in a Robolectric test. It searches every window, from the end of the
 * window list, depth-first, last child first, for a shown TextView with exactly the given text. It
 * then sends a down and an up event at that view's centre through its root view. Finally it runs
 * the main looper until idle so that work posted by the tap runs.
 */
package start;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import java.util.List;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

/** The user's finger: a tap at the middle of the topmost shown view whose text is the given text. */
final class StartTap {
    static void tap(String text) {
        List<View> windows = ReflectionHelpers.callInstanceMethod(WindowManagerGlobal.getInstance(), "getWindowViews");
        View hit = null;
        // The loop stops at the first window that yields a match.
        for (int i = windows.size() - 1; i >= 0 && hit == null; i--) hit = find(windows.get(i), text);
        // A missing view is only printed, so the test carries on rather than failing here.
        if (hit == null) {
            System.out.println("tap " + text + ": nothing shown says that");
            return;
        }
        int[] at = new int[2];
        hit.getLocationInWindow(at);
        // Centre in window coordinates: a 80x40 view at (100, 200) gives x = 140, y = 220.
        float x = at[0] + hit.getWidth() / 2f, y = at[1] + hit.getHeight() / 2f;
        // Both events share this down time, which marks them as one gesture.
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            hit.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        System.out.println("tapped " + text);
        // View.onTouchEvent posts the click on ACTION_UP instead of running it, so without this
        // idle the listener would not have run yet.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View v, String text) {
        // isShown is false if this view or any ancestor is not VISIBLE, which prunes the whole
        // subtree.
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            // Later children draw above earlier ones, so they are searched first.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
