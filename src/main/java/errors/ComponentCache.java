/* Small cache that keeps the most recently used entries, up to its size. */
package errors;

import java.util.LinkedHashMap;
import java.util.Map;

public class ComponentCache extends LinkedHashMap<Object, Object> {
    private final int maxSize;

    public ComponentCache(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > maxSize;
    }
}
