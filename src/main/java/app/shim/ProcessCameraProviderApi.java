/* The ProcessCameraProvider API behind ProcessCameraProviderSetup's channels. */
package app.shim;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import java.util.List;

/**
 * Thin wrapper over ProcessCameraProvider that supplies the context and lifecycle owner held by
 * codecFactory. The handler resolves the provider and use cases before calling in.
 */
public class ProcessCameraProviderApi {
    public final CodecFactory codecFactory;

    public ProcessCameraProviderApi(CodecFactory codecFactory) {
        this.codecFactory = codecFactory;
    }

    /**
     * Only this method answers through the PendingResult itself, so a RuntimeException from
     * getInstance becomes an error reply. The success value is whatever getInstance returns,
     * passed on without waiting.
     */
    public void getInstance(PendingResult result) {
        try {
            result.success(ProcessCameraProvider.getInstance(codecFactory.context));
        } catch (RuntimeException e) {
            result.error(e);
        }
    }

    public List<CameraInfo> getAvailableCameraInfos(ProcessCameraProvider provider) { return provider.getAvailableCameraInfos(); }

    /**
     * bindToLifecycle takes varargs, so the list is copied into an array; an empty list binds no
     * use cases. The camera is tied to codecFactory.lifecycleOwner.
     */
    public Camera bindToLifecycle(ProcessCameraProvider provider, CameraSelector selector, List<UseCase> useCases) {
        return provider.bindToLifecycle(codecFactory.lifecycleOwner, selector, useCases.toArray(new UseCase[0]));
    }

    public boolean isBound(ProcessCameraProvider provider, UseCase useCase) { return provider.isBound(useCase); }

    public void unbind(ProcessCameraProvider provider, List<UseCase> useCases) { provider.unbind(useCases.toArray(new UseCase[0])); }

    public void unbindAll(ProcessCameraProvider provider) { provider.unbindAll(); }
}
