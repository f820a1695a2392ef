/* Stand-in for Firebase components' ComponentFactory (not served): builds a component from its container. */
package component;

public interface ComponentCreator {
    Object create(ComponentLookup container);
}
