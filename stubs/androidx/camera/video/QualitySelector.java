/* Stand-in for CameraX's QualitySelector (not served): qualities in order of preference. */
package androidx.camera.video;

import android.util.Size;
import androidx.camera.core.CameraInfo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class QualitySelector {
    private final List<Quality> qualities;
    private final FallbackStrategy fallback;

    private QualitySelector(List<Quality> qualities, FallbackStrategy fallback) {
        if (qualities.isEmpty()) throw new IllegalArgumentException("Quality list can't be empty.");
        this.qualities = qualities;
        this.fallback = fallback;
    }

    public static QualitySelector from(Quality quality, FallbackStrategy fallback) {
        return new QualitySelector(Collections.singletonList(quality), fallback);
    }

    public static QualitySelector fromOrderedList(List<Quality> qualities, FallbackStrategy fallback) {
        return new QualitySelector(new ArrayList<>(qualities), fallback);
    }

    public List<Quality> getQualities() { return qualities; }

    public FallbackStrategy getFallbackStrategy() { return fallback; }

    /** The size a camera records at for a quality, or null when the camera can't give it. */
    public static Size getResolution(CameraInfo cameraInfo, Quality quality) {
        // Sizes come from the stub camera's largest output size; CameraX derives them from the
        // camera's video capabilities instead.
        Size max = cameraInfo.getMaxSize();
        List<Quality> fit = new ArrayList<>();
        for (Quality q : Quality.SIZED)
            if (q.size.getWidth() <= max.getWidth() && q.size.getHeight() <= max.getHeight()) fit.add(q);
        if (fit.isEmpty()) return null;
        if (quality == Quality.LOWEST) return fit.get(0).size;
        if (quality == Quality.HIGHEST) return fit.get(fit.size() - 1).size;
        return fit.contains(quality) ? quality.size : null;
    }
}
