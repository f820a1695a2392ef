/* Stand-in for CameraX's CameraSelector (not served): picks cameras by lens facing. */
package androidx.camera.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Built directly here; CameraX makes selectors through CameraSelector.Builder or its DEFAULT
 * constants.
 */
public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(LENS_FACING_BACK);
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(LENS_FACING_FRONT);

    private final Integer lensFacing;

    /** lensFacing null selects any camera. */
    public CameraSelector(Integer lensFacing) { this.lensFacing = lensFacing; }

    public Integer getLensFacing() { return lensFacing; }

    public List<CameraInfo> filter(List<CameraInfo> cameras) {
        List<CameraInfo> out = new ArrayList<>();
        for (CameraInfo c : cameras) if (lensFacing == null || c.getLensFacing() == lensFacing) out.add(c);
        return out;
    }
}
