/*
 * Wraps one c5.c_2 value in a final field.
 */
package app.shim;

// holds a single c5.c_2 value.
public final class SourceHolder {
    public final c5.c_2 source;

    public SourceHolder(c5.c_2 source) {
        this.source = source;
    }
}
