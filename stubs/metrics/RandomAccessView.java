/* Stands in for the random-access variant of ListView. */
package metrics;

public class RandomAccessView extends collect.ListView implements java.util.RandomAccess {
    public RandomAccessView(Object owner, Object key, java.util.List list, Object parent) {
        super(owner, key, list, parent);
    }
}
