/* Stand-in for an obfuscated value only checked for null. */
package V1;

public class f_2 {
}
