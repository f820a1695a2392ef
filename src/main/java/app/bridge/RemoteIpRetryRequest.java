/* The retry of a RemoteIpRequest, also routable to a cached remote IP. */
package app.bridge;

public class RemoteIpRetryRequest extends LoginRequest {
    public RemoteIpRetryRequest(String url, String method, String body) { super(url, method, body); }
}
