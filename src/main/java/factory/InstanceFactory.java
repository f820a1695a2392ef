/* Factory that hands out an instance. */
package factory;

public interface InstanceFactory {
}
