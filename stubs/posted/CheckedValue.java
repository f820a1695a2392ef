/* Stand-in for an obfuscated value only checked for null. */
package posted;

public class CheckedValue {
}
