/* Stands in for the carrier login SDK's result sink. */
package responses;

public interface ResponseSink {
    void deliver(String code, String desc, app.bridge.AuthRequest request, org.json.JSONObject json);
}
