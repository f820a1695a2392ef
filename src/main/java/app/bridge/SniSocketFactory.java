/*
 * TLS socket factory for an IP-routed connection: the handshake names (SNI) the host from the
 * connection's Host header instead of the IP. Plain sockets come from the request's network if set.
 */
package app.bridge;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class SniSocketFactory extends SSLSocketFactory {
    /**
     * The Host request property of this connection supplies the name used in the TLS handshake
     * when the URL holds an IP.
     */
    private final HttpsURLConnection connection;
    private final android.net.Network network;
    /**
     * All TLS work goes to the platform's default factory. This class changes only the host name
     * passed to it and how the plain socket is made.
     */
    private final SSLSocketFactory base = HttpsURLConnection.getDefaultSSLSocketFactory();

    public SniSocketFactory(HttpsURLConnection connection, android.net.Network network, ParamBundle params) {
        this.connection = connection;
        this.network = network;
    }

    /**
     * Falls back to the given host when the connection has no Host header.
     */
    private String peer(String host) {
        String h = connection.getRequestProperty("Host");
        return h == null ? host : h;
    }

    /**
     * A socket made by the Network's factory sends its traffic over that network rather than the
     * default route.
     */
    private Socket plain(InetAddress address, int port) throws IOException {
        return network != null ? network.getSocketFactory().createSocket(address, port) : new Socket(address, port);
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Wraps an already connected socket in TLS and passes the Host header's name, so the
        // handshake's SNI names that host rather than the IP.
        return base.createSocket(s, peer(host), port, autoClose);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        // Resolves the host and connects a plain socket first, then wraps it. autoClose true makes
        // closing the TLS socket also close the plain one.
        return createSocket(plain(InetAddress.getByName(host), port), host, port, true);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        // The requested local address and port are dropped, so the socket binds wherever the
        // system chooses.
        return createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        // The IP's text form is the fallback name when there is no Host header.
        return createSocket(plain(address, port), address.getHostAddress(), port, true);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        // As above, the local address and port are ignored.
        return createSocket(address, port);
    }

    @Override
    public String[] getDefaultCipherSuites() { return base.getDefaultCipherSuites(); }

    @Override
    public String[] getSupportedCipherSuites() { return base.getSupportedCipherSuites(); }
}
