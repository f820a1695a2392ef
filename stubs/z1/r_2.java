/* Stand-in for an obfuscated request with a pending counter m. */
package z1;

public class r_2 {
    public int m;
}
