/* Stand-in for the ordinal helper of an obfuscated enum-like int state (1-based as stored). */
package H;

public final class v_2 {
    public static int c(int state) { return state; }
}
