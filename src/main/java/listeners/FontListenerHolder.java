/* Listener of one carrier login: the server's answer on success, or an error code and description. */
package listeners;

public interface FontListenerHolder {
    void onSuccess(org.json.JSONObject result);

    void onError(int code, String desc);
}
