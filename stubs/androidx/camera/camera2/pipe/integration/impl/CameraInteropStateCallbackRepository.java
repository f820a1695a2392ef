/*
 * Stand-in for CameraX's CameraInteropStateCallbackRepository: stateCallbacks pairs the device
 * callback (CameraInteropDeviceStateCallback) with the session bridge (kotlin.Pair).
 */
package androidx.camera.camera2.pipe.integration.impl;

public class CameraInteropStateCallbackRepository {
    public final kotlin.Pair<?, ?> stateCallbacks;

    public CameraInteropStateCallbackRepository(kotlin.Pair<?, ?> stateCallbacks) { this.stateCallbacks = stateCallbacks; }

    /* Stand-in for the camera device state callback given to CameraPipe's interop config (no members used). */
    public static class CameraInteropDeviceStateCallback {
    }
}
