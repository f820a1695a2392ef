/* Releases what a token holds and returns a label for it. */
package futures;

public interface Releasable {
    Object release(Token token);
}
