/* Stand-in for an obfuscated owner whose source holds a config.ConfigSource. */
package config;

public class ConfigOwner {
    public final ConfigSource source;

    public ConfigOwner(ConfigSource source) { this.source = source; }
}
