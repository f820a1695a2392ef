/*
 * Stand-in for CameraX's ProcessCameraProvider (not served): the process's camera service over a
 * plain device with a back and a front camera. Use cases are bound to one camera at a time.
 */
package androidx.camera.lifecycle;

import android.content.Context;
import android.util.Size;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;

    private final List<Camera> cameras = Arrays.asList(
            new Camera(new CameraInfo(CameraSelector.LENS_FACING_BACK, 90, new Size(3840, 2160))),
            new Camera(new CameraInfo(CameraSelector.LENS_FACING_FRONT, 270, new Size(1920, 1080))));
    private final Set<UseCase> bound = new LinkedHashSet<>();

    /** The stand-in service is ready at once (CameraX hands it over through a future). */
    public static synchronized ProcessCameraProvider getInstance(Context context) {
        if (instance == null) instance = new ProcessCameraProvider();
        return instance;
    }

    public List<CameraInfo> getAvailableCameraInfos() {
        List<CameraInfo> out = new ArrayList<>();
        for (Camera c : cameras) out.add(c.getCameraInfo());
        return out;
    }

    /**
     * Any thread may call this here, and the owner is ignored; CameraX requires the main thread
     * and ties bound use cases to the owner's lifecycle.
     */
    public synchronized Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        List<CameraInfo> found = selector.filter(getAvailableCameraInfos());
        if (found.isEmpty()) throw new IllegalArgumentException("No available camera can be found");
        Camera camera = cameras.get(getAvailableCameraInfos().indexOf(found.get(0)));
        for (UseCase u : useCases)
            if (u.getCamera() != null && u.getCamera() != camera)
                throw new IllegalStateException("Use case " + u + " already bound to a different camera.");
        for (UseCase u : useCases) {
            bound.add(u);
            u.onBind(camera);
        }
        return camera;
    }

    public synchronized boolean isBound(UseCase useCase) { return bound.contains(useCase); }

    public synchronized void unbind(UseCase... useCases) {
        for (UseCase u : useCases) if (bound.remove(u)) u.onBind(null);
    }

    public synchronized void unbindAll() { unbind(bound.toArray(new UseCase[0])); }
}
