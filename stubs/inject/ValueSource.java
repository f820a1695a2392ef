/* Stand-in for a dependency provider (javax.inject.Provider-like, not served under this name). */
package inject;

public interface ValueSource {
    Object get();
}
