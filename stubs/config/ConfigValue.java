/* Stand-in for an obfuscated configuration value type. */
package config;

public class ConfigValue {
}
