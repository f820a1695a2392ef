/* One HTTPS request of the carrier login: address, method, headers, body, optional network. */
package app.bridge;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest {
    public final String url, method, body;
    public final Map<String, String> headers = new HashMap<>();
    /** The request as first built (a RemoteIpRequest may be routed to a cached IP). */
    public Object type = this;
    /** Network to send on; null for the default one. */
    public android.net.Network network;
    public long startTime;
    public volatile boolean cancelled;

    public LoginRequest(String url, String method, String body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }

    /** False once the login was cancelled or timed out. */
    public boolean shouldProceed() { return !cancelled; }
}
