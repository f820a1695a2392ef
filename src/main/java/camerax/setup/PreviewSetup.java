/*
 * Attaches six Preview channel names on a messenger to one api object, or gives them null handlers
 * when api is null. One codec, taken from the api's codec factory or a new DefaultCodec(0), is
 * shared by every channel built here. Each name gets a TouchTracker on that messenger and codec,
 * then a PreviewHandler holding the api and its own index from 0 to 5.
 */
package camerax.setup;

import channels.TouchTracker;
import kotlin.jvm.internal.Intrinsics;
import io.flutter.plugin.common.BinaryMessenger;
import messaging.MessageCodec;
import app.shim.CodecFactory;
import app.shim.DefaultCodec;
import app.shim.PreviewHandler;
import bridge.Api;

public abstract class PreviewSetup {
    // An abstract class that contains a static method for setting up the Preview API.
    // This method sets up message handlers for various Preview API methods and associates them with a
    // channel.

    public static void setUp(BinaryMessenger binaryMessenger, Api api) {
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        MessageCodec codec;
        if (api != null) {
            // The codecFactory field is cast to CodecFactory, so any other type held there throws
            // ClassCastException before a single channel is created.
            codec = ((CodecFactory) api.codecFactory).getCodec();
        } else {
            codec = new DefaultCodec(0);
        }

        TouchTracker defaultConstructorChannel = new TouchTracker(binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.Preview.pigeon_defaultConstructor", codec, null, 11,
                false);
        if (api != null) {
            // The index is what sets the six PreviewHandler instances apart: 0 here, then 1 to 5
            // in the blocks below, so moving a name without its index changes which handler that
            // name gets.
            defaultConstructorChannel.setHandler(new PreviewHandler(api, 0));
        } else {
            // With no api every name still gets a channel, just with a null handler, so both
            // branches touch the same six names.
            defaultConstructorChannel.setHandler(null);
        }

        TouchTracker setSurfaceProviderChannel = new TouchTracker(binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.Preview.setSurfaceProvider", codec, null, 11, false);
        if (api != null) {
            setSurfaceProviderChannel.setHandler(new PreviewHandler(api, 1));
        } else {
            setSurfaceProviderChannel.setHandler(null);
        }

        TouchTracker releaseSurfaceProviderChannel = new TouchTracker(binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.Preview.releaseSurfaceProvider", codec, null, 11,
                false);
        if (api != null) {
            releaseSurfaceProviderChannel.setHandler(new PreviewHandler(api, 2));
        } else {
            releaseSurfaceProviderChannel.setHandler(null);
        }

        TouchTracker getResolutionInfoChannel = new TouchTracker(binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.Preview.getResolutionInfo", codec, null, 11, false);
        if (api != null) {
            getResolutionInfoChannel.setHandler(new PreviewHandler(api, 3));
        } else {
            getResolutionInfoChannel.setHandler(null);
        }

        TouchTracker setTargetRotationChannel = new TouchTracker(binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.Preview.setTargetRotation", codec, null, 11,
                false);
        if (api != null) {
            setTargetRotationChannel.setHandler(new PreviewHandler(api, 4));
        } else {
            setTargetRotationChannel.setHandler(null);
        }

        TouchTracker surfaceProducerHandlesCropAndRotationChannel = new TouchTracker(binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.Preview.surfaceProducerHandlesCropAndRotation", codec,
                null, 11, false);
        if (api != null) {
            // Index 5 is the highest used; a further channel would need a new name with index 6 in
            // both branches.
            surfaceProducerHandlesCropAndRotationChannel.setHandler(new PreviewHandler(api, 5));
        } else {
            surfaceProducerHandlesCropAndRotationChannel.setHandler(null);
        }
    }
}
