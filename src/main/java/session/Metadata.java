/* Tag values attached to a use case. */
package session;

import java.util.HashMap;
import java.util.Map;

public final class Metadata {
    public final Map<String, Object> values = new HashMap<>();
}
