/* Stand-in for datatransport's transport factory (not served): builds a transport for given options. */
package transport;

public final class ConfigProcessor {
    public final int kind;

    public ConfigProcessor(int kind) {
        this.kind = kind;
    }

    public Object process(TransportOptions options) {
        return new ConfiguredTransport(options);
    }
}
