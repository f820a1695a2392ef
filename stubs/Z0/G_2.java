/* Stand-in for media3's Util constants: a is the device tag. */
package Z0;

public final class G_2 {
    public static final String a = android.os.Build.DEVICE;
}
