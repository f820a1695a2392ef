/* Stand-in for CameraX's CameraInfo (not served): facing, sensor rotation and largest output size. */
package androidx.camera.core;

import android.util.Size;

public final class CameraInfo {
    private final int lensFacing;
    private final int sensorRotation;
    private final Size maxSize;

    public CameraInfo(int lensFacing, int sensorRotation, Size maxSize) {
        this.lensFacing = lensFacing;
        this.sensorRotation = sensorRotation;
        this.maxSize = maxSize;
    }

    public int getLensFacing() { return lensFacing; }

    public int getSensorRotationDegrees() { return sensorRotation; }

    /** Largest stream size the device gives (not in CameraX's API; the stand-in device's limit). */
    public Size getMaxSize() { return maxSize; }
}
