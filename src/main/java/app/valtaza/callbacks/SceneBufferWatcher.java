/*
 * Polls a SurfaceView on the main thread until its content looks rendered. It then calls onReady,
 * or calls onTimeout after 20 seconds; either path ends the run by clearing running. poll checks
 * the surface, restarts the streak on size changes, and requests an asynchronous 32x32 PixelCopy.
 * The copy's listener updates stableFrames and reposts pollTask. running, stableFrames, startTime
 * and the last size are shared with that listener.
 */
package app.valtaza.callbacks;

import kotlin.jvm.internal.Intrinsics;
import app.shim.TaskRunnable;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.PixelCopy;
import android.view.SurfaceView;

// Scene buffer readiness probe: decides only whether the launch poster is removed or kept.
public final class SceneBufferWatcher {
    public final kotlin.jvm.functions.Function0<?> onReady;
    public final kotlin.jvm.functions.Function0<?> onTimeout;
    /**
     * poll and the listener act only while this is true. Both the ready path and the timeout path
     * clear it.
     */
    public boolean running;
    public final Handler handler;
    public final TaskRunnable pollTask;
    public final SurfaceView surface;
    /**
     * Counts consecutive accepted copies. Any rejected poll, rejected copy or size change resets
     * it to 0.
     */
    public int stableFrames;
    public long startTime;
    public int lastHeight;
    public int lastWidth;
    public SceneBufferWatcher(final SurfaceView view, final kotlin.jvm.functions.Function0<?> onReady, final kotlin.jvm.functions.Function0<?> onTimeout) {
        this.surface = view;
        this.onReady = onReady;
        this.onTimeout = onTimeout;

        this.handler = new Handler(Looper.getMainLooper());
        this.pollTask = new TaskRunnable(this, 12);
    }
    public final void poll() {
        if (!this.running) {
            return;
        }
        // Gives up after 20 seconds and keeps the poster.
        if (SystemClock.uptimeMillis() - this.startTime > 20000L) {
            this.running = false;
            this.handler.removeCallbacks(this.pollTask);
            Log.w("TownLoading", "Scene buffer timeout; retaining poster");
            this.onTimeout.invoke();
            return;
        }
        // An unusable surface resets the streak and retries in 100 ms without copying.
        if (!this.surface.isAttachedToWindow() || !this.surface.getHolder().getSurface().isValid() || this.surface.getWidth() == 0 || this.surface.getHeight() == 0 || !this.surface.hasWindowFocus()) {
            this.stableFrames = 0;
            if (this.running) {
                this.handler.postDelayed(this.pollTask, 100L);
            }
            return;
        }
        // On a size change the streak restarts and the new size is recorded. The listener compares
        // that size with the surface when the copy completes.
        if (this.lastWidth != this.surface.getWidth() || this.lastHeight != this.surface.getHeight()) {
            this.stableFrames = 0;
            this.lastWidth = this.surface.getWidth();
            this.lastHeight = this.surface.getHeight();
        }
        final int lastWidth = this.lastWidth;
        final int lastHeight = this.lastHeight;
        final Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        try {
            PixelCopy.request(this.surface, bitmap, new PixelCopyListener(this, bitmap, lastWidth, lastHeight), this.handler);
        }
        catch (final IllegalArgumentException ex) {
            bitmap.recycle();
            this.stableFrames = 0;
            if (this.running) {
                this.handler.postDelayed(this.pollTask, 100L);
            }
        }
    }
}
