/* Small list queries. */
package collections;

import java.util.List;

public final class ListHelpers {
    public static Object firstOrNull(List<?> list) {
        // An empty list gives null; a null list throws NullPointerException.
        return list.isEmpty() ? null : list.get(0);
    }
}
