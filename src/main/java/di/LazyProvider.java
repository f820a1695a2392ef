/* Provider that creates its value on first use. */
package di;

public class LazyProvider {
    private final java.util.function.Supplier<?> factory;
    private Object value;

    public LazyProvider(java.util.function.Supplier<?> factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (value == null) value = factory.get();
        return value;
    }
}
