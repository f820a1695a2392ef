/* Stand-in for CameraX's Timebase: the timebase a recorder's video setup is retried with. */
package androidx.camera.core.impl;

public class Timebase {
}
