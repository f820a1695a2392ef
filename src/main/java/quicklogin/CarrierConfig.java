/* Settings of the carrier login host: the host in use (empty until resolved) and whether carrier login is on. */
package quicklogin;

public final class CarrierConfig {
    public static volatile String host = "";
    public static volatile boolean enabled = true;
}
