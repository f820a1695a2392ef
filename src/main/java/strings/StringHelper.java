/* String building helpers. */
package strings;

public final class StringHelper {
    /** Appends the two parts to sb and returns the whole text. */
    public static String build(StringBuilder sb, String a, String b) { return sb.append(a).append(b).toString(); }

    /** The number between prefix and suffix. */
    public static String surround(int n, String prefix, String suffix) { return prefix + n + suffix; }
}
