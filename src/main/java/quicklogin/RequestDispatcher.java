/*
 * Sends the pending carrier login request once the mobile data network is up: POST to
 * https://<carrier host>/login on that network. A 103000 answer goes to the listener's onSuccess;
 * any other answer or a failed request goes to onError with its code.
 */
package quicklogin;

import android.content.Context;
import app.bridge.ConnectionHelper;
import app.bridge.LoginRequest;
import app.bridge.MultiRoleHandler;
import app.bridge.ParamBundle;
import app.bridge.ResponseCallback;
import listeners.FontListenerHolder;
import org.json.JSONObject;

public class RequestDispatcher {
    /**
     * A failure to build the JSON body reports 102223 with the exception message and sends no
     * request.
     */
    public void dispatch(Context context, int simId, Object network, FontListenerHolder listener) {
        String body;
        try {
            body = new JSONObject().put("simId", simId).put("seqId", LoginHelper.createSeqId()).toString();
        } catch (org.json.JSONException e) {
            listener.onError(102223, e.getMessage());
            return;
        }
        LoginRequest request = new LoginRequest("https://" + LoginHelper.resolveCarrier() + "/login", "POST", body);
        request.headers.put("Content-Type", "application/json");
        // Binds the request to the given network only when it is an android.net.Network; any other
        // value, including null, leaves request.network untouched.
        if (network instanceof android.net.Network) request.network = (android.net.Network) network;
        new MultiRoleHandler(new ConnectionHelper(null), null, null, 0).intercept(request, new ResponseCallback() {
            @Override
            public void onResponse(net.HttpResult response) {
                try {
                    // A null or non-JSON body lands in the catch below and reports 102223. So does
                    // any exception thrown by listener.onSuccess, which then also gets onError.
                    JSONObject json = new JSONObject(response.body);
                    String code = json.optString("resultCode");
                    // Only resultCode 103000 counts as success. For example, "103101" goes to
                    // onError as 103101 with desc, while a missing resultCode (optString gives "")
                    // becomes 102223 through parseCode.
                    if ("103000".equals(code)) listener.onSuccess(json);
                    else listener.onError(parseCode(code), json.optString("desc"));
                } catch (Exception e) {
                    listener.onError(102223, "bad response");
                }
            }

            @Override
            public void onError(errors.SdkError error) { listener.onError(error.code, error.description); }
        }, new ParamBundle());
    }

    /**
     * Empty, non-numeric or out-of-int-range codes such as "99999999999" fall back to 102223, the
     * code also used for local failures.
     */
    private static int parseCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return 102223;
        }
    }
}
