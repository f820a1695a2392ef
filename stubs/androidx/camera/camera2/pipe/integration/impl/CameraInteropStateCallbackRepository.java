/*
 * Stand-in for CameraX's CameraInteropStateCallbackRepository: stateCallbacks pairs the device
 * callback (CameraInteropDeviceStateCallback) with the session bridge (p1.m_2).
 */
package androidx.camera.camera2.pipe.integration.impl;

public class CameraInteropStateCallbackRepository {
    public final p1.m_2 stateCallbacks;

    public CameraInteropStateCallbackRepository(p1.m_2 stateCallbacks) { this.stateCallbacks = stateCallbacks; }

    /* Stand-in for the camera device state callback given to CameraPipe's interop config (no members used). */
    public static class CameraInteropDeviceStateCallback {
    }
}
