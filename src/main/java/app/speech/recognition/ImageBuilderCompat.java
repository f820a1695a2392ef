/*
 * Each method makes one platform call, most of them with a fixed argument, so callers never spell
 * out those constants themselves.
 */
package app.speech.recognition;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.HardwareBuffer;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.view.SurfaceControl;

import views.InputView;

/**
 * Static wrappers around image reader, surface and input view calls.
 */
public abstract class ImageBuilderCompat {

    public static void setUsage256(ImageReader.Builder builder) {
        // Lets the GPU sample the images.
        builder.setUsage(HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }

    public static void setMaxImages4(ImageReader.Builder builder) {
        // Caps the reader at four images held at once.
        builder.setMaxImages(4);
    }

    public static ImageReader.Builder newImageReaderBuilder(int width, int height) {
        return new ImageReader.Builder(width, height);
    }

    public static void doNothing(){}

    public static void disableHandwriting(InputView inputView) {
        inputView.setAutoHandwritingEnabled(false);
    }

    public static void awaitFenceForever(SyncFence syncFence)  {
        // Blocks the calling thread until the fence signals, with no timeout.
        syncFence.awaitForever();
    }

    public static void setMaxImages7(ImageReader.Builder builder) {
        // Caps the reader at seven images held at once.
        builder.setMaxImages(7);
    }

    public static void makeSurfaceVisible(SurfaceControl.Builder builder)
    {
        // setHidden(false) makes the surface shown once the transaction is applied.
        builder.setHidden(false);
    }

    public static void setSurfaceCrop(SurfaceControl.Transaction transaction, SurfaceControl surfaceControl, Rect finalRect) {
        transaction.setCrop(surfaceControl, finalRect);
    }

    public static void setImageFormat34(ImageReader.Builder builder)
    {
        builder.setImageFormat(ImageFormat.PRIVATE);
    }
}
