/*
 * Handler of one QualitySelector channel (index 0..2: from, fromOrderedList, getResolution). The
 * two constructors register the new selector under the identifier Dart gave (args[0]).
 */
package app.shim;

import androidx.camera.core.CameraInfo;
import androidx.camera.video.FallbackStrategy;
import androidx.camera.video.Quality;
import java.util.ArrayList;
import java.util.List;
import messages.MessageHandler;
import replies.Reply;

public final class QualitySelectorHandler implements MessageHandler {
    public final QualitySelectorApi api;
    public final int index;

    public QualitySelectorHandler(QualitySelectorApi api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public void onMethodCall(Object message, Reply reply) {
        PendingResult result = new PendingResult(reply);
        CodecFactory registrar = api.codecFactory;
        try {
            List<?> args = (List<?>) message;
            // Index 2 answers with a value instead of creating an instance, so it returns before
            // the shared construction path.
            if (index == 2) {
                // The camera info arrives as an identifier and is resolved, while args[1] is
                // already a decoded Quality.
                result.success(api.getResolution((CameraInfo) registrar.resolve(args.get(0)), (Quality) args.get(1)));
                return;
            }
            // Both constructors take a fallback-strategy identifier in args[2], which is resolved
            // here.
            FallbackStrategy fallback = (FallbackStrategy) registrar.resolve(args.get(2));
            // Index 0 builds from a single Quality. Any other index that reaches this line builds
            // from an ordered list, copied into a new ArrayList first.
            Object selector = index == 0 ? api.from((Quality) args.get(1), fallback)
                    : api.fromOrderedList(new ArrayList<>((List<Quality>) args.get(1)), fallback);
            // Registration happens only after the selector is built, so a failing factory adds
            // nothing; the reply itself carries null.
            registrar.add(selector, ((Number) args.get(0)).longValue());
            result.success(null);
        } catch (Throwable t) {
            result.error(t);
        }
    }
}
