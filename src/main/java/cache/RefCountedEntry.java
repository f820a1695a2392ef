/* A cache entry with the number of holders using it. */
package cache;

public class RefCountedEntry {
    public int refCount;
}
