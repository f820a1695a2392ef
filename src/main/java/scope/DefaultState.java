/* The initial state of a scope's state holder. */
package scope;

public final class DefaultState {
    public static final DefaultState INSTANCE = new DefaultState();
}
