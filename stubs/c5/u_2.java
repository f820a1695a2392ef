/* Stand-in for an obfuscated deferred action; g runs it. */
package c5;

public interface u_2 {
    void g();
}
