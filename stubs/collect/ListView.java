/* Stands in for a live view of one key's list in a SampleCollection. */
package collect;

import java.util.AbstractList;
import java.util.List;

public class ListView extends AbstractList {
    public final Object owner, key, parent;
    public final List list;

    public ListView(Object owner, Object key, List list, Object parent) {
        this.owner = owner;
        this.key = key;
        this.list = list;
        this.parent = parent;
    }

    @Override public Object get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
}
