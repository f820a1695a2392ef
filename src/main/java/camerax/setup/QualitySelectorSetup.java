/*
 * Attaches the three QualitySelector channel names on a messenger to one api object. Each
 * TouchTracker is built on a shared codec and given a QualitySelectorHandler with index 0, 1 or 2.
 */
package camerax.setup;

import io.flutter.plugin.common.BinaryMessenger;
import messaging.MessageCodec;
import kotlin.jvm.internal.Intrinsics;
import app.shim.DefaultCodec;
import app.shim.QualitySelectorApi;
import app.shim.QualitySelectorHandler;
import channels.TouchTracker;

public abstract class QualitySelectorSetup {
    // An abstract class for setting up the Quality Selector API.
    /**
     * This method sets up the Quality Selector API.
     * It registers message handlers for the three methods of the API:
     *     - from
     *     - fromOrderedList
     *     - getResolution
     * @param binaryMessenger the binary messenger the channels are created on
     * @param api the Quality Selector API to set up. If this is null, the message handlers will be unregistered.
     */
    public static void setUp(BinaryMessenger binaryMessenger, QualitySelectorApi api) {
        // Checked before the codec is chosen or any channel exists.
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        MessageCodec codec;
        if (api != null) {
            codec = api.codecFactory.getCodec();
        } else {
            // Without an api the codec comes from DefaultCodec(0), since there is no codecFactory
            // to ask.
            codec = new DefaultCodec(0);
        }

        TouchTracker fromChannel = new TouchTracker(binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.QualitySelector.from", codec, null, 11, false);
        if (api != null) {
            // Indices 0 to 2 follow the order from, fromOrderedList, getResolution; the index is
            // the only per-channel difference among the handlers.
            fromChannel.setHandler(new QualitySelectorHandler(api, 0));
        } else {
            fromChannel.setHandler(null);
        }

        TouchTracker fromOrderedListChannel = new TouchTracker(binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.QualitySelector.fromOrderedList", codec, null, 11,
                false);
        if (api != null) {
            fromOrderedListChannel.setHandler(new QualitySelectorHandler(api, 1));
        } else {
            fromOrderedListChannel.setHandler(null);
        }

        TouchTracker getResolutionChannel = new TouchTracker(binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.QualitySelector.getResolution", codec, null, 11,
                false);
        if (api != null) {
            getResolutionChannel.setHandler(new QualitySelectorHandler(api, 2));
        } else {
            // Every path sets exactly one handler on each of the three channels, null or not.
            getResolutionChannel.setHandler(null);
        }
    }
}
