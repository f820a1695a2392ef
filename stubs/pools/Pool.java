/* Stand-in for androidx.core.util.Pools.SynchronizedPool (not served): keeps up to maxSize released objects for reuse. */
package pools;

import java.util.ArrayDeque;

public class Pool<T> {
    public final int maxSize;
    private final ArrayDeque<T> free = new ArrayDeque<>();

    public Pool(int maxSize) {
        if (maxSize <= 0) throw new IllegalArgumentException("The max pool size must be > 0");
        this.maxSize = maxSize;
    }

    /** A released object, or null when none is free. */
    public synchronized T acquire() { return free.poll(); }

    /** Keeps instance for reuse; false when the pool is full. */
    public synchronized boolean release(T instance) {
        if (free.contains(instance)) throw new IllegalStateException("Already in the pool!");
        return free.size() < maxSize && free.add(instance);
    }
}
