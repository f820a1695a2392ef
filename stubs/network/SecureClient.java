/* Stand-in for the carrier login SDK's HTTPS client (not served): its socket factory and timing log. */
package network;

import javax.net.ssl.SSLSocketFactory;

public class SecureClient {
    public final SSLSocketFactory socketFactory;
    public final TimingListener logger;

    public SecureClient(SSLSocketFactory socketFactory, TimingListener logger) {
        this.socketFactory = socketFactory;
        this.logger = logger;
    }
}
