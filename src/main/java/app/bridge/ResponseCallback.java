/* Receives the outcome of a carrier login HTTPS request. */
package app.bridge;

public interface ResponseCallback {
    void onResponse(net.HttpResult response);

    void onError(errors.SdkError error);
}
