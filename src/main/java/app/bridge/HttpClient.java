/* Sends carrier login requests over HTTPS in the background, through the connection step of MultiRoleHandler. */
package app.bridge;

public final class HttpClient {
    private static final HttpClient instance = new HttpClient();

    public static HttpClient getInstance() { return instance; }

    /** Sends the request; callback gets the response or an SdkError (102223 if the body can't be built). */
    public static void send(HttpRequest request, ResponseCallback callback, ParamBundle params) {
        TaskRunner.execute(() -> {
            LoginRequest login;
            try {
                login = new LoginRequest(request.url, request.method, request.body.toJson().toString());
            } catch (org.json.JSONException e) {
                callback.onError(errors.SdkError.fromCode(102223));
                return;
            }
            login.headers.put("Content-Type", "application/json");
            login.headers.put("traceId", request.traceId);
            new MultiRoleHandler(new ConnectionHelper(null), null, null, 0).intercept(login, callback, params);
        });
    }
}
