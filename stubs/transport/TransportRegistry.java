/* Stand-in for datatransport's runtime registry (not served): the one shared factory, made on first use. */
package transport;

public final class TransportRegistry {
    public static ConfigProcessor factory;
}
