/*
 * Stands in for the carrier one-tap login server (HTTPS on this machine; no real carrier). It
 * refuses every request (resultCode 103101) unless accept is set. When accepting it answers
 * /client/uniConfig with a config, and any other path (/login, /log/logReport, ...) with 103000
 * and a fresh token. Point the login code at it with the system property
 * quicklogin.host=localhost:<port> (port()).
 */
package quicklogin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.net.ssl.SSLContext;
import org.json.JSONException;
import org.json.JSONObject;

public class CarrierLoginServer {
    /** Whether requests are accepted; false (refuse) unless a test sets it. */
    public volatile boolean accept;
    /** Path and body of each request received, in order. */
    public final List<String[]> requests = new CopyOnWriteArrayList<>();
    private final HttpsServer server;

    /** Starts on the loopback address at port (0: any free port), with the TLS setup the test gives. */
    public CarrierLoginServer(int port, SSLContext tls) throws IOException {
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    private void handle(HttpExchange ex) throws IOException {
        String body;
        try (InputStream in = ex.getRequestBody()) { body = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        String path = ex.getRequestURI().getPath();
        requests.add(new String[]{path, body});
        JSONObject answer = new JSONObject();
        try {
            if (!accept) answer.put("resultCode", "103101").put("desc", "request refused");
            else if (path.endsWith("/client/uniConfig")) answer.put("resultCode", "103000").put("desc", "success").put("data", new JSONObject().put("client_valid", 24));
            else answer.put("resultCode", "103000").put("desc", "success").put("token", UUID.randomUUID().toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(out); }
    }
}
