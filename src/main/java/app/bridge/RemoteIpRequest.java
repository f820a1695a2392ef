/* A login request that may be routed to a cached remote IP (params remote_ip). */
package app.bridge;

public class RemoteIpRequest extends LoginRequest {
    public RemoteIpRequest(String url, String method, String body) { super(url, method, body); }
}
