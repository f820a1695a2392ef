/* Stand-in for an obfuscated deferred action; y runs it. */
package r1;

public interface c_2 {
    void y();
}
