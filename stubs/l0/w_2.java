/* Stand-in for an obfuscated deferred action; a runs it. */
package l0;

public interface w_2 {
    void a();
}
