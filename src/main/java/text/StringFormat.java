/* Small string builders shared by log lines. */
package text;

public final class StringFormat {
    private StringFormat() {}

    /** Builds "first" + a + "second" + b + "third", leaving the builder open for more. */
    public static StringBuilder concat(int a, int b, String first, String second, String third) {
        return new StringBuilder(first).append(a).append(second).append(b).append(third);
    }
}
