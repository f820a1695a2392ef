/* Stand-in for the ordinal helper of an obfuscated enum-like int state (1-based as stored). */
package camerax.video;

public final class AudioSourceState {
    public static int ordinal(int state) { return state; }
}
