/*
 * Attaches six ProcessCameraProvider channel names on a messenger to one api object, or gives them
 * null handlers when api is null. A single codec, from api.codecFactory or a new DefaultCodec(0),
 * serves every channel. Each name gets a TouchTracker on that messenger and codec, then a
 * ProcessCameraProviderHandler carrying the api and an index from 0 to 5 that sets it apart from
 * the other five.
 */
package camerax.setup;

import io.flutter.plugin.common.BinaryMessenger;
import messaging.MessageCodec;
import kotlin.jvm.internal.Intrinsics;
import app.shim.DefaultCodec;
import app.shim.ProcessCameraProviderApi;
import app.shim.ProcessCameraProviderHandler;
import channels.TouchTracker;

public abstract class ProcessCameraProviderSetup {
    /**
     * This method sets up the ProcessCameraProvider API for a given binary messenger and API instance.
     *
     * @param binaryMessenger  the binary messenger to use to set up the API
     * @param api the API instance to use for the set up
     */
    public static void setUp(BinaryMessenger binaryMessenger, ProcessCameraProviderApi api) {

        // Checked before the codec or any channel is created.
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        MessageCodec codec;
        if (api != null) {
            // The codec is fetched once and reused, so all six channels encode with the same
            // instance.
            codec = api.codecFactory.getCodec();
        } else {
            codec = new DefaultCodec(0);
        }

        TouchTracker getInstanceChannel = new TouchTracker(binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.getInstance", codec, null, 11,
                false);
        if (api != null) {
            // Indices run 0 to 5 in channel order here; keeping each index beside its name
            // matters, since the index alone distinguishes the handler instances.
            getInstanceChannel.setHandler(new ProcessCameraProviderHandler(api, 0));
        } else {
            // The null branch visits the same six names, so a null api leaves none of them with a
            // handler from this call.
            getInstanceChannel.setHandler(null);
        }

        TouchTracker getAvailableCameraInfosChannel = new TouchTracker(binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.getAvailableCameraInfos", codec,
                null, 11, false);
        if (api != null) {
            getAvailableCameraInfosChannel.setHandler(new ProcessCameraProviderHandler(api, 1));
        } else {
            getAvailableCameraInfosChannel.setHandler(null);
        }

        TouchTracker bindToLifecycleChannel = new TouchTracker(binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.bindToLifecycle", codec, null,
                11, false);
        if (api != null) {
            bindToLifecycleChannel.setHandler(new ProcessCameraProviderHandler(api, 2));
        } else {
            bindToLifecycleChannel.setHandler(null);
        }

        TouchTracker isBoundChannel = new TouchTracker(binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.isBound", codec, null, 11,
                false);
        if (api != null) {
            isBoundChannel.setHandler(new ProcessCameraProviderHandler(api, 3));
        } else {
            isBoundChannel.setHandler(null);
        }

        TouchTracker unbindChannel = new TouchTracker(binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.unbind", codec, null, 11, false);
        if (api != null) {
            unbindChannel.setHandler(new ProcessCameraProviderHandler(api, 4));
        } else {
            unbindChannel.setHandler(null);
        }

        TouchTracker unbindAllChannel = new TouchTracker(binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.unbindAll", codec, null, 11,
                false);
        if (api != null) {
            // Last index, 5; a seventh channel would follow the same create-then-set pattern with
            // index 6.
            unbindAllChannel.setHandler(new ProcessCameraProviderHandler(api, 5));
        } else {
            unbindAllChannel.setHandler(null);
        }
    }
}
