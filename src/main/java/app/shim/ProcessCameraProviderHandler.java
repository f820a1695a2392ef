/*
 * Handler of one ProcessCameraProvider channel (index 0..5: getInstance, getAvailableCameraInfos,
 * bindToLifecycle, isBound, unbind, unbindAll). Arguments naming instances may be identifiers.
 */
package app.shim;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import java.util.ArrayList;
import java.util.List;
import messages.MessageHandler;
import replies.Reply;

/**
 * One instance serves each channel index. Every index except 0 first resolves args[0] to the
 * provider, then dispatches.
 */
public final class ProcessCameraProviderHandler implements MessageHandler {
    public final ProcessCameraProviderApi api;
    public final int index;

    public ProcessCameraProviderHandler(ProcessCameraProviderApi api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public void onMethodCall(Object message, Reply reply) {
        PendingResult result = new PendingResult(reply);
        // getInstance needs no arguments and reports its own errors, so it skips the argument cast
        // and the try block.
        if (index == 0) { api.getInstance(result); return; }
        CodecFactory registrar = api.codecFactory;
        try {
            List<?> args = (List<?>) message;
            ProcessCameraProvider provider = (ProcessCameraProvider) registrar.resolve(args.get(0));
            switch (index) {
                case 1: result.success(api.getAvailableCameraInfos(provider)); break;
                case 2: {
                    // If the selector argument resolves to null, the default back camera is used.
                    // For example, args[1] resolving to null binds with DEFAULT_BACK_CAMERA.
                    Object selector = registrar.resolve(args.get(1));
                    result.success(api.bindToLifecycle(provider,
                            selector == null ? CameraSelector.DEFAULT_BACK_CAMERA : (CameraSelector) selector, useCases(registrar, args.get(2))));
                    break;
                }
                // args[1] is resolved and cast to a UseCase; the boolean from isBound is the
                // success value.
                case 3: result.success(api.isBound(provider, (UseCase) registrar.resolve(args.get(1)))); break;
                case 4: api.unbind(provider, useCases(registrar, args.get(1))); result.success(null); break;
                // Index 5 and any higher index unbind every use case from the provider.
                default: api.unbindAll(provider); result.success(null);
            }
        } catch (Throwable t) {
            // Any Throwable becomes an error reply, including a ClassCastException from an
            // argument of the wrong type.
            result.error(t);
        }
    }

    /**
     * Resolves each element of the incoming list in order, so the use cases keep Dart's order. An
     * element that is not a UseCase throws ClassCastException, which the caller reports as an
     * error.
     */
    private static List<UseCase> useCases(CodecFactory registrar, Object list) {
        List<UseCase> out = new ArrayList<>();
        for (Object o : (List<?>) list) out.add((UseCase) registrar.resolve(o));
        return out;
    }
}
