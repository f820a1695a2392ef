/* Receives the outcome of a carrier login HTTPS request. */
package app.bridge;

public interface ResponseCallback {
    void onResponse(net.HttpResult response);

    void onError(errors.SdkError error);

    /** A parsed answer: result code, description and JSON (null for a failed request). Raw-result callbacks ignore it. */
    default void onResponse(String code, String desc, org.json.JSONObject json) { }
}
