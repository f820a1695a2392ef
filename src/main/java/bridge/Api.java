/*
 * The Preview API behind PreviewSetup's channels: makes previews, gives each a surface provider
 * under a texture id, and reports their resolution and rotation.
 */
package bridge;

import android.util.Size;
import androidx.camera.core.Preview;
import androidx.camera.core.ResolutionInfo;
import app.shim.CodecFactory;
import java.util.HashMap;
import java.util.Map;

public class Api {
    /** The registrar (CodecFactory). */
    public final Object codecFactory;
    /** Texture id to the size the camera asked for (absent until the preview is bound). */
    public final Map<Long, Size> textures = new HashMap<>();
    private final Map<Preview, Long> textureOf = new HashMap<>();
    private long nextTexture;

    public Api(CodecFactory registrar) {
        this.codecFactory = registrar;
    }

    /** resolutionSelector comes from another API (not set up here); the preview takes the camera's size. */
    public Preview pigeon_defaultConstructor(Object resolutionSelector, Long targetRotation) {
        Preview preview = new Preview();
        if (targetRotation != null) preview.setTargetRotation(targetRotation.intValue());
        return preview;
    }

    /** Gives the preview a surface under a new texture id and returns that id. */
    public synchronized long setSurfaceProvider(Preview preview, Object systemServicesManager) {
        long id = nextTexture++;
        textureOf.put(preview, id);
        preview.setSurfaceProvider(size -> { synchronized (this) { textures.put(id, size); } });
        return id;
    }

    public synchronized void releaseSurfaceProvider(Preview preview) {
        Long id = textureOf.remove(preview);
        if (id != null) textures.remove(id);
        preview.setSurfaceProvider(null);
    }

    public ResolutionInfo getResolutionInfo(Preview preview) { return preview.getResolutionInfo(); }

    public void setTargetRotation(Preview preview, long rotation) { preview.setTargetRotation((int) rotation); }

    /** The stand-in's textures take frames as drawn, so the Dart side corrects crop and rotation. */
    public synchronized boolean surfaceProducerHandlesCropAndRotation(Preview preview) {
        if (!textureOf.containsKey(preview)) throw new IllegalStateException("surfaceProducer must be set");
        return false;
    }
}
