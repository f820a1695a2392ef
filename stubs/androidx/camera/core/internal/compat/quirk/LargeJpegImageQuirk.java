/*
 * Stands in for CameraX's LargeJpegImageQuirk: devices whose JPEGs carry padding after the
 * end-of-image marker: affected Samsung models (a subset) and vivo models.
 */
package androidx.camera.core.internal.compat.quirk;

import android.os.Build;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class LargeJpegImageQuirk {
    public static final Set<String> SAMSUNG_DEVICE_MODELS = new HashSet<>(Arrays.asList("SM-A520F", "SM-A520L", "SM-A520K", "SM-A520S", "SM-A520W"));
    private static final Set<String> VIVO_DEVICE_MODELS = new HashSet<>(Arrays.asList("VIVO 1805"));

    public static boolean isVivoProblematicDevice() {
        return "vivo".equalsIgnoreCase(Build.BRAND) && Build.MODEL != null && VIVO_DEVICE_MODELS.contains(Build.MODEL.toUpperCase(Locale.US));
    }

    /** Whether this device has the quirk. */
    public static boolean load() {
        return "Samsung".equalsIgnoreCase(Build.BRAND) && Build.MODEL != null && SAMSUNG_DEVICE_MODELS.contains(Build.MODEL.toUpperCase(Locale.US)) || isVivoProblematicDevice();
    }
}
