/* Stands in for CameraX's DeviceQuirks: the quirks this device has, by class (absent ones map to null). */
package quirks;

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import java.util.HashMap;
import java.util.Map;

public final class DeviceQuirkList {
    public static final Map<Class<?>, Object> quirks = new HashMap<>();

    static {
        if (LargeJpegImageQuirk.load()) quirks.put(LargeJpegImageQuirk.class, new LargeJpegImageQuirk());
    }
}
