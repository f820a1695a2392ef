/*
 * Stand-in for DataStore's MutablePreferences (not served), writing into a SharedPreferences
 * editor: d sets a value (null removes it). Doubles have no SharedPreferences type, so they are
 * kept as a string behind DOUBLE_PREFIX, as the shared_preferences plugin does.
 */
package M0;

import android.content.SharedPreferences;

public final class b_2 {
    public static final String DOUBLE_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu";
    public final SharedPreferences.Editor editor;

    public b_2(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    public void d(d_2 key, Object value) {
        if (value == null) editor.remove(key.a);
        else if (value instanceof Boolean) editor.putBoolean(key.a, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key.a, (Long) value);
        else if (value instanceof Double) editor.putString(key.a, DOUBLE_PREFIX + value);
        else if (value instanceof String) editor.putString(key.a, (String) value);
        else throw new IllegalArgumentException("Unsupported preference value: " + value.getClass());
    }
}
