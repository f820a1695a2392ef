/*
 * The path plugin: keeps the app context and answers the seven path lookups on their channels
 * (PathProviderHandler kinds 0-5, and kind 6 for a PathType), each message and reply passing
 * through EnumMessageCodec.
 */
package app.zalralix;

import android.content.Context;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class AppPaths implements FlutterPlugin {
    public static final String PREFIX = "dev.flutter.pigeon.path_provider_android.PathProviderApi.";
    /** Channel suffixes in PathProviderHandler kind order. */
    public static final String[] METHODS = {"getTemporaryPath", "getApplicationSupportPath", "getApplicationDocumentsPath",
        "getApplicationCachePath", "getExternalStoragePath", "getExternalCachePaths", "getExternalStoragePaths"};

    public Context context;

    @Override
    public void onAttachedToEngine(tuples.SixParts binding) {
        context = (Context) binding.a;
        BinaryMessenger messenger = (BinaryMessenger) binding.c;
        for (int k = 0; k < METHODS.length; k++) {
            PathProviderHandler handler = new PathProviderHandler(this, k);
            messenger.setMessageHandler(PREFIX + METHODS[k], (message, reply) -> {
                EnumMessageCodec codec = EnumMessageCodec.INSTANCE;
                Object decoded = codec.decodeMessage(codec.encodeMessage(message));
                handler.onMethodCall(decoded, value -> {
                    ByteBuffer b = codec.encodeMessage(value);
                    reply.reply(codec.decodeMessage(b));
                });
            });
        }
    }

    @Override
    public void onDetachedFromEngine(tuples.SixParts binding) {
        for (String m : METHODS) ((BinaryMessenger) binding.c).setMessageHandler(PREFIX + m, null);
    }

    /** The app's external files directories for the kind (one per storage volume that has one). */
    public List<String> directoryFor(PathType type) {
        List<String> paths = new ArrayList<>();
        for (File dir : context.getExternalFilesDirs(type.dirName)) {
            if (dir != null) paths.add(dir.getAbsolutePath());
        }
        return paths;
    }
}
