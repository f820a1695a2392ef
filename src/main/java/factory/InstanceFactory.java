/* Factory that hands out an instance. */
package factory;

public interface InstanceFactory {
    Object get();

    /** The current value, as a future. */
    listenable.ListenableResult fetchData();
}
