/*
 * Stand-in for CameraX's CameraPipe (no camera here): holds the config it was created with.
 * Config, ThreadConfig and CameraInteropConfig stand in for its nested config classes.
 */
package androidx.camera.camera2.pipe;

import android.content.Context;
import java.util.concurrent.Executor;

public final class CameraPipe {
    public final Config config;

    public CameraPipe(Config config) { this.config = config; }

    /* Stand-in for CameraPipe.Config: app context, thread config, interop config. */
    public static final class Config {
        public final Context appContext;
        public final ThreadConfig threadConfig;
        public final CameraInteropConfig cameraInteropConfig;

        public Config(Context appContext, ThreadConfig threadConfig, CameraInteropConfig cameraInteropConfig) {
            this.appContext = appContext;
            this.threadConfig = threadConfig;
            this.cameraInteropConfig = cameraInteropConfig;
        }
    }

    /* Stand-in for CameraPipe.ThreadConfig: the camera executor; defaultsMask the Kotlin default-arguments mask it was built with. */
    public static final class ThreadConfig {
        public final Executor defaultCameraExecutor;
        public final int defaultsMask;

        public ThreadConfig(Executor defaultCameraExecutor, int defaultsMask) {
            this.defaultCameraExecutor = defaultCameraExecutor;
            this.defaultsMask = defaultsMask;
        }
    }

    /* Stand-in for CameraPipe.CameraInteropConfig: device callback, session bridge, open-retry timeout. */
    public static final class CameraInteropConfig {
        public final androidx.camera.camera2.pipe.integration.impl.CameraInteropStateCallbackRepository.CameraInteropDeviceStateCallback cameraDeviceStateCallback;
        public final kotlin.Pair<?, ?> cameraSessionStateCallback;
        public final DurationNs cameraOpenRetryMaxTimeoutNs;

        public CameraInteropConfig(
                androidx.camera.camera2.pipe.integration.impl.CameraInteropStateCallbackRepository.CameraInteropDeviceStateCallback cameraDeviceStateCallback,
                kotlin.Pair<?, ?> cameraSessionStateCallback,
                DurationNs cameraOpenRetryMaxTimeoutNs) {
            this.cameraDeviceStateCallback = cameraDeviceStateCallback;
            this.cameraSessionStateCallback = cameraSessionStateCallback;
            this.cameraOpenRetryMaxTimeoutNs = cameraOpenRetryMaxTimeoutNs;
        }
    }
}
