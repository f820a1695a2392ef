/* Cache of loaded entries; activeEntries holds the entries in use, by key. */
package cache;

import java.util.HashMap;
import java.util.Map;

public class EntryCache {
    public final Map<Object, RefCountedEntry> activeEntries = new HashMap<>();
}
