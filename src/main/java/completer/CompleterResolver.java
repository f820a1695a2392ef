/* Attaches a completer to the work that resolves it. */
package completer;

public interface CompleterResolver {
}
