/* Stands in for ML Kit's second shared model cache. */
package cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SharedCacheHolder {
    public static final Map entries = new ConcurrentHashMap();
}
