/* Joins a value between a prefix and a suffix. */
package format;

public final class TextJoin {
    public static String surround(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
