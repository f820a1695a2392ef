/* The QualitySelector API behind QualitySelectorSetup's channels. */
package app.shim;

import android.util.Size;
import androidx.camera.core.CameraInfo;
import androidx.camera.video.FallbackStrategy;
import androidx.camera.video.Quality;
import androidx.camera.video.QualitySelector;
import java.util.List;

/**
 * Forwards to QualitySelector's static factories and its resolution lookup. codecFactory is kept
 * for the handler's identifier lookups; these methods do not use it.
 */
public class QualitySelectorApi {
    public final CodecFactory codecFactory;

    public QualitySelectorApi(CodecFactory codecFactory) {
        this.codecFactory = codecFactory;
    }

    public QualitySelector from(Quality quality, FallbackStrategy fallback) { return QualitySelector.from(quality, fallback); }

    public QualitySelector fromOrderedList(List<Quality> qualities, FallbackStrategy fallback) {
        return QualitySelector.fromOrderedList(qualities, fallback);
    }

    /**
     * Returns the resolution that QualitySelector gives for this camera and quality, passed
     * straight back as the success value.
     */
    public Size getResolution(CameraInfo cameraInfo, Quality quality) { return QualitySelector.getResolution(cameraInfo, quality); }
}
