/* Stand-in for an obfuscated source object; value is the value read from it. */
package config;

public class ConfigSource {
    public Object value;
}
