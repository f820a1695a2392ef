/* Argument checks. */
package preconditions;

public final class Assertions {
    /**
     * Throws IllegalArgumentException when ok is false; otherwise returns without effect.
     */
    public static void checkArgument(boolean ok) {
        if (!ok) throw new IllegalArgumentException();
    }
}
