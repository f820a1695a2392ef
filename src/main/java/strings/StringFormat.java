/* Channel name building: the base name followed by the suffix (none when empty). */
package strings;

public final class StringFormat {
    public static String format(String base, String suffix) {
        return suffix == null || suffix.isEmpty() ? base : base + "." + suffix;
    }
}
