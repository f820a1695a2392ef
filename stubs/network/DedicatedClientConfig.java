/* Stand-in for the carrier login SDK's settings asking for a client of its own (not served). */
package network;

public class DedicatedClientConfig extends ClientConfig {
}
