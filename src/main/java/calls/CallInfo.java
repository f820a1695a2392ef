/* A method call: the method name and its arguments (a Map, a JSONObject or a plain value). */
package calls;

import java.util.Map;
import org.json.JSONObject;

public final class CallInfo {
    public final String method;
    public final Object arguments;

    public CallInfo(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The named argument, or null when there is none. */
    public Object argument(String key) {
        if (arguments == null) return null;
        if (arguments instanceof Map) return ((Map<?, ?>) arguments).get(key);
        if (arguments instanceof JSONObject) return ((JSONObject) arguments).opt(key);
        throw new ClassCastException();
    }
}
