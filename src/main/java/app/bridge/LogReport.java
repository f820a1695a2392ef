/* The login log of one request, sent as JSON to the log server. */
package app.bridge;

import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is a String, so each value reaches the log JSON as text. toJson sends only what was
 * assigned to these fields, plus the stack set through setExceptionStack; it does not read
 * exceptionList.
 */
public class LogReport {
    /** Throwables from before the login, attached to the next log. */
    public final CopyOnWriteArrayList<Throwable> exceptionList = new CopyOnWriteArrayList<>();
    /**
     * Any field left null is absent from toJson's output, because org.json's put with a null value
     * removes the key instead of writing a JSON null.
     */
    public String appId, sdkVersion, interfaceType, interfaceCode, interfaceElapsed, timeout, traceId, simCardNum,
            operatorType, brand, model, networkType, startTime, endTime, requestTime, imsiState, aid, operator,
            scripType, networkTypeByApi, loginType, loginMethod, authSource, clientAppId, networkOperator;
    /**
     * Sent under exceptionStackTrace. It is omitted when never set.
     */
    private JSONArray exceptionStack;

    public void setExceptionStack(JSONArray stack) { exceptionStack = stack; }

    /**
     * Builds a new object on each call and maps fields to the server's key names, which differ
     * from the field names in places: appId→appid, interfaceElapsed→interfaceElasped,
     * timeout→timeOut, aid→AID, startTime→starttime. Renaming a key changes what the server
     * receives.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject j = new JSONObject();
        j.put("appid", appId).put("sdkVersion", sdkVersion).put("interfaceType", interfaceType)
                .put("interfaceCode", interfaceCode).put("interfaceElasped", interfaceElapsed).put("timeOut", timeout)
                .put("traceId", traceId).put("simCardNum", simCardNum).put("operatorType", operatorType)
                .put("brand", brand).put("model", model).put("networkType", networkType).put("starttime", startTime)
                .put("endtime", endTime).put("requestTime", requestTime).put("imsiState", imsiState).put("AID", aid)
                .put("operator", operator).put("scripType", scripType).put("networkTypeByAPI", networkTypeByApi)
                .put("loginType", loginType).put("loginMethod", loginMethod).put("authSource", authSource)
                .put("clientAppid", clientAppId).put("networkOperator", networkOperator).put("exceptionStackTrace", exceptionStack);
        return j;
    }
}
