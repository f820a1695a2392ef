/* Stand-in for media3's Util constants: DEVICE is the device tag. */
package androidx.media3.common.util;

public final class Util {
    public static final String DEVICE = android.os.Build.DEVICE;
}
