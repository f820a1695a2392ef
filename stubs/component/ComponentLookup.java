/* Stand-in for Firebase components' ComponentContainer (not served): finds a registered component by type. */
package component;

public interface ComponentLookup {
    Object lookup(Class<?> type);
}
