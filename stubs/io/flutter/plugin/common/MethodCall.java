/* Stand-in for Flutter's MethodCall: method name, arguments (a Map or a JSONObject). */
package io.flutter.plugin.common;

import java.util.Map;
import org.json.JSONObject;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The named argument, or null when the arguments hold no such key. */
    public final Object argument(String key) {
        if (arguments == null) return null;
        if (arguments instanceof Map) return ((Map<?, ?>) arguments).get(key);
        if (arguments instanceof JSONObject) return ((JSONObject) arguments).opt(key);
        throw new ClassCastException();
    }
}
