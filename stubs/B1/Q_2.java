/* Stand-in for an obfuscated configuration value type. */
package B1;

public class Q_2 {
}
