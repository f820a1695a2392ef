/* A step of a carrier login request that takes the result: code, description and JSON. */
package app.bridge;

import org.json.JSONObject;

public interface RequestStep {
    void onResult(String code, String desc, JSONObject json);

    /** Performs the request, answering the callback. */
    void intercept(LoginRequest request, ResponseCallback callback, ParamBundle params);
}
