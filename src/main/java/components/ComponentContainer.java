/* Gives components their dependencies. */
package components;

public interface ComponentContainer {
    Object get(Class type);
}
