/* Stand-in for Google datatransport's backend options (not served); firelog on by default. */
package transport;

public final class TransportOptions {
    public boolean enableFirelog = true;
}
