/* Provides one value. */
package inject;

public interface ValueProvider {
}
