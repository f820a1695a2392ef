/*
 * Wraps one ConfigSource value in a final field.
 */
package app.shim;

import config.ConfigSource;

// holds a single ConfigSource value.
public final class SourceHolder {
    public final ConfigSource source;

    public SourceHolder(ConfigSource source) {
        this.source = source;
    }
}
