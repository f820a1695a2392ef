/* Provides one value. */
package inject;

public interface ValueProvider {
    Object get();
}
