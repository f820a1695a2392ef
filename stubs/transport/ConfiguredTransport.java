/* Stand-in for a datatransport transport built from options (not served). */
package transport;

public final class ConfiguredTransport {
    public final TransportOptions options;

    public ConfiguredTransport(TransportOptions options) {
        this.options = options;
    }
}
