/* Stands in for a weak key that removes itself from its registry once enqueued. */
package common;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Set;

public class WeakKey extends WeakReference {
    public final Set registry;

    public WeakKey(Object referent, ReferenceQueue queue, Set registry) {
        super(referent, queue);
        this.registry = registry;
        registry.add(this);
    }
}
