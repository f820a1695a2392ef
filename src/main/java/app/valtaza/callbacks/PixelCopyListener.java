/*
 * Judges one 32x32 pixel copy of the watched surface and advances SceneBufferWatcher's state. It
 * counts bright pixels in the central block and accepts the frame only if enough are bright and
 * the surface is unchanged, valid and focused. It then updates the owner's stable-frame streak. At
 * three accepted frames it stops polling and calls onReady; otherwise it reposts the owner's poll
 * task while the run is active.
 */
package app.valtaza.callbacks;

import app.shim.TaskRunnable;
import text.StringFormat;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.PixelCopy;
import android.view.SurfaceView;

// Counts non-dark pixels in a 32x32 copy of the scene surface; three good copies in a row remove the poster.
public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final SceneBufferWatcher owner;
    public final Bitmap bitmap;
    public final int height;
    public final int width;

    public PixelCopyListener(final SceneBufferWatcher sceneBufferWatcher, final Bitmap bitmap, final int width, final int height) {
        this.owner = sceneBufferWatcher;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onPixelCopyFinished(final int copyResult) {
        final SceneBufferWatcher owner = this.owner;
        final TaskRunnable pollTask = owner.pollTask;
        final Handler handler = owner.handler;
        final SurfaceView surface = owner.surface;
        // A result that arrives after the watcher stopped is discarded, but its bitmap is still
        // freed.
        if (!owner.running) {
            this.bitmap.recycle();
            return;
        }
        final int[] array = new int[1024];
        // On a failed copy the array stays all zero, so brightPixels is 0 and the frame is
        // rejected.
        if (copyResult == 0) {
            this.bitmap.getPixels(array, 0, 32, 0, 0, 32, 32);
        }
        this.bitmap.recycle();
        int brightPixels = 0;
        // Skips a 4-pixel border. The inner 24x24 block holds 576 pixels, so the threshold of 192
        // is one third of it.
        for (int i = 4; i < 28; ++i) {
            for (int j = 4; j < 28; ++j) {
                final int pixel = array[i * 32 + j];
                // Takes the largest of red, green and blue and ignores alpha. For example,
                // 0xFF101830 has a maximum of 0x30 = 48, so it counts.
                if (Math.max(pixel >>> 16 & 0xFF, Math.max(pixel >>> 8 & 0xFF, pixel & 0xFF)) > 24) {
                    ++brightPixels;
                }
            }
        }
        // width and height are the sizes recorded when the copy was requested, so a resize during
        // the copy rejects the frame.
        final boolean frameOk = copyResult == 0 && brightPixels >= 192 && surface.getWidth() == this.width && surface.getHeight() == this.height && surface.getHolder().getSurface().isValid() && surface.hasWindowFocus();
        int stableFrames;
        if (frameOk) {
            stableFrames = owner.stableFrames + 1;
        }
        else {
            stableFrames = 0;
        }
        owner.stableFrames = stableFrames;
        final StringBuilder message = StringFormat.concat(copyResult, brightPixels, "buffer=", " visible=", " stable=");
        message.append(stableFrames);
        Log.d("TownLoading", message.toString());
        // Reaching three stops the run before onReady is called, so later results and polls are
        // ignored.
        if (owner.stableFrames >= 3) {
            owner.running = false;
            handler.removeCallbacks(pollTask);
            Log.i("TownLoading", "Scene buffers ready after " + (SystemClock.uptimeMillis() - owner.startTime) + "ms; removing poster");
            owner.onReady.invoke();
        }
        else if (owner.running) {
            handler.postDelayed(pollTask, 100L);
        }
    }
}
