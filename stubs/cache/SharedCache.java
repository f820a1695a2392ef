/* Stands in for ML Kit's shared model cache. */
package cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SharedCache {
    public static final Map entries = new ConcurrentHashMap();
}
