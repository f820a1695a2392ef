/* Addresses of the carrier login's server. */
package app.bridge;

public class ServerConfig {
    /** Host (and optional port) that takes the login logs. */
    public final String logHost;

    public ServerConfig(String logHost) { this.logHost = logHost; }
}
