/* Holder of a coroutine scope. */
package scope;

public interface ScopeHolder {
}
