/* Stand-in for CameraX's CameraFactoryAdapter: takes its six parts from the builder (tuples.SixParts). */
package androidx.camera.camera2.pipe.integration.adapter;

import android.content.Context;
import androidx.camera.camera2.pipe.CameraPipe;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.CameraThreadConfig;
import camerax.pipe.CameraBindings;

public final class CameraFactoryAdapter {
    public final Context context;
    public final CameraThreadConfig threadConfig;
    public final CameraPipe pipe;
    public final kotlin.Pair<?, ?> pair;
    public final CameraCoordinator coordinator;
    public final CameraBindings bindings;

    public CameraFactoryAdapter(tuples.SixParts b) {
        context = (Context) b.a;
        threadConfig = (CameraThreadConfig) b.b;
        pipe = (CameraPipe) b.c;
        pair = (kotlin.Pair<?, ?>) b.d;
        coordinator = (CameraCoordinator) b.e;
        bindings = (CameraBindings) b.f;
    }
}
