/* Builds a component from its container. */
package components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
