/* Provides an instance. */
package base;

public interface InstanceProvider {
    Object get();
}
