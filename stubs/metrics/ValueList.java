/* Stands in for the live key view of a SampleCollection. */
package metrics;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class ValueList extends AbstractSet {
    public final SampleCollection owner;
    public final Map map;

    public ValueList(SampleCollection owner, Map map) {
        this.owner = owner;
        this.map = map;
    }

    @Override public Iterator iterator() { return map.keySet().iterator(); }
    @Override public int size() { return map.size(); }
}
