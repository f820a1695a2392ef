/* The SDK version and device the carrier login reports in its logs. */
package app.bridge;

import android.os.Build;

public final class DeviceInfo {
    public static final String sdkVersion = "quick_login_android_5.9.17";
    public static final String brand = Build.BRAND;
    public static final String model = Build.MODEL;
}
