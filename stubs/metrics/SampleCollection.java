/* Stands in for ML Kit's multimap of samples per bucket key. */
package metrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SampleCollection {
    public final Map keyMap = new HashMap();
    public ValueList distinctKeys;

    public void add(Object key, long value) {
        ((List) keyMap.computeIfAbsent(key, k -> new ArrayList(3))).add(value);
    }
}
