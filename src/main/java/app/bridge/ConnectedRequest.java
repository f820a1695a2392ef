/* A login request that connects before sending its body and records when it did. */
package app.bridge;

public class ConnectedRequest extends LoginRequest {
    public ConnectedRequest(String url, String method, String body) { super(url, method, body); }

    public void onConnected(ParamBundle params) {
        params.putString("connectTime", String.valueOf(android.os.SystemClock.elapsedRealtime() - startTime));
    }
}
