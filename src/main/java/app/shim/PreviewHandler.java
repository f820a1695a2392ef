/*
 * Handler of one Preview channel (index 0..5: pigeon_defaultConstructor, setSurfaceProvider,
 * releaseSurfaceProvider, getResolutionInfo, setTargetRotation, surfaceProducerHandlesCropAndRotation).
 */
package app.shim;

import androidx.camera.core.Preview;
import bridge.Api;
import java.util.List;
import messages.MessageHandler;
import replies.Reply;

/**
 * Each channel gets its own instance, and the index fixed at construction picks the method. Every
 * outcome, including any Throwable, goes back through one PendingResult, either as a one-element
 * success list or as an error triple.
 */
public final class PreviewHandler implements MessageHandler {
    public final Api api;
    public final int index;

    public PreviewHandler(Api api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public void onMethodCall(Object message, Reply reply) {
        PendingResult result = new PendingResult(reply);
        // The api's codecFactory is cast to CodecFactory and used as the registrar. It maps Dart
        // identifiers to live objects, both when adding new instances and when resolving arguments
        // below.
        CodecFactory registrar = (CodecFactory) api.codecFactory;
        List<?> args = (List<?>) message;
        try {
            // Index 0 creates an object instead of looking one up. args[0] is the identifier Dart
            // chose, and args[1] goes to the constructor unchanged. args[2] is an optional
            // rotation: an Integer 1 becomes 1L, while null stays null.
            if (index == 0) {
                Number rotation = (Number) args.get(2);
                Preview preview = api.pigeon_defaultConstructor(args.get(1), rotation == null ? null : rotation.longValue());
                // Registration comes after construction, so a constructor that throws leaves no
                // identifier behind. success(null) then sends [null].
                registrar.add(preview, ((Number) args.get(0)).longValue());
                result.success(null);
                return;
            }
            // Every other index resolves its target Preview from args[0]. A wrong type or a failed
            // cast lands in the catch and becomes an error reply.
            Preview preview = (Preview) registrar.resolve(args.get(0));
            switch (index) {
                case 1: result.success(api.setSurfaceProvider(preview, args.get(1))); break;
                case 2: api.releaseSurfaceProvider(preview); result.success(null); break;
                case 3: result.success(api.getResolutionInfo(preview)); break;
                // Unlike index 0, the rotation is required here: a null args[1] throws and is
                // reported as an error.
                case 4: api.setTargetRotation(preview, ((Number) args.get(1)).longValue()); result.success(null); break;
                // Any index above 4 falls here, so index 5 and any higher index both run
                // surfaceProducerHandlesCropAndRotation.
                default: result.success(api.surfaceProducerHandlesCropAndRotation(preview));
            }
        } catch (Throwable t) {
            result.error(t);
        }
    }
}
