/*
 * Orders preference entries by their value, oldest timestamp first (kind 6: push opens). Values
 * that are not Long sort first, so pruning drops them before real timestamps.
 */
package sorting;

import java.util.Comparator;
import java.util.Map;

public final class EntryComparator implements Comparator<Map.Entry<String, ?>> {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Map.Entry<String, ?> a, Map.Entry<String, ?> b) {
        return Long.compare(time(a), time(b));
    }

    static long time(Map.Entry<String, ?> e) {
        return e.getValue() instanceof Long ? (Long) e.getValue() : Long.MIN_VALUE;
    }
}
