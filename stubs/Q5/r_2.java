/* Stand-in for Flutter's MethodCall: method name b, arguments c (a Map or a JSONObject). */
package Q5;

import java.util.Map;
import org.json.JSONObject;

public final class r_2 {
    public final String b;
    public final Object c;

    public r_2(String method, Object arguments) {
        this.b = method;
        this.c = arguments;
    }

    /** The named argument, or null when the arguments hold no such key. */
    public final Object k(String key) {
        if (c == null) return null;
        if (c instanceof Map) return ((Map<?, ?>) c).get(key);
        if (c instanceof JSONObject) return ((JSONObject) c).opt(key);
        throw new ClassCastException();
    }
}
