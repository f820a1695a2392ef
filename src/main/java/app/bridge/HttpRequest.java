/* An HTTPS request of the carrier login: address, body, method and trace id. */
package app.bridge;

public class HttpRequest {
    public final String url, method, traceId;
    public final LogRequestBody body;

    public HttpRequest(String url, LogRequestBody body, String method, String traceId) {
        this.url = url;
        this.body = body;
        this.method = method;
        this.traceId = traceId;
    }
}
