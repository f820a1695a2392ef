/* Builds ordered maps from key/value pairs. */
package collections;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import tuples.KeyValue;

public final class MapFactory {
    public static Map of(KeyValue[] entries) {
        // LinkedHashMap keeps the pairs' order; a repeated key keeps its first position but takes
        // the last value.
        Map<Object, Object> m = new LinkedHashMap<>();
        for (KeyValue e : entries) m.put(e.key, e.value);
        return m;
    }

    public static Map single(KeyValue entry) {
        // Immutable map with exactly one entry.
        return Collections.singletonMap(entry.key, entry.value);
    }
}
