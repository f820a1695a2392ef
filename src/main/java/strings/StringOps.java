/* Small string helpers. */
package strings;

/**
 * Every occurrence of from becomes to; a null s throws NullPointerException.
 */
public final class StringOps {
    public static String replaceChar(String s, char from, char to) {
        return s.replace(from, to);
    }
}
