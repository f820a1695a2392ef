/* Attaches a completer to the work that resolves it. */
package completer;

public interface CompleterResolver {
    /** Starts the work that completes the completer; the answer is a label for debugging. */
    Object attach(Completer completer);
}
