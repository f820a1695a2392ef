/* Stand-in for the carrier login SDK's network settings (not served): which HTTPS client a request uses. */
package network;

public class ClientConfig {
}
