/* Stand-in for an obfuscated owner whose h is a deferred action run by d. */
package z1;

public class c_2 {
    public interface Action { void d(); }

    public final Action h;

    public c_2(Action h) { this.h = h; }
}
