/*
 * Reads owner.source.value once at construction, cast to ConfigValue, and keeps it with the owner.
 */
package app.shim;

import config.ConfigOwner;
import config.ConfigValue;

// keeps the owner together with the ConfigValue read from it.
public final class ConfigHolder {
    public final ConfigValue target;
    public final ConfigOwner owner;

    public ConfigHolder(ConfigOwner owner) {
        target = (ConfigValue) owner.source.value;
        this.owner = owner;
    }
}
