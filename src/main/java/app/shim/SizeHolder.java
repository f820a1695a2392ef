/*
 * Wraps one android.util.Size in a final field.
 */
package app.shim;

import android.util.Size;

// holds a single `Size` value.
public final class SizeHolder {
    public final Size size;

    public SizeHolder(Size size) {
        this.size = size;
    }
}
