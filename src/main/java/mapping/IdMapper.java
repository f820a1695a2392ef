/* Looks up the object stored under an id. */
package mapping;

import java.util.HashMap;
import java.util.Map;

public final class IdMapper {
    public final Map<Long, Object> items = new HashMap<>();

    public Object lookup(Long id) { return items.get(id); }
}
