/* A future that listeners can be attached to. */
package listenable;

public interface ListenableResult {
}
