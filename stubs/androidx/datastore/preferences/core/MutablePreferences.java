/*
 * Stand-in for DataStore's MutablePreferences (datastore-preferences is not on the class path),
 * writing into a SharedPreferences editor: set stores a value (null removes it). Doubles have no
 * SharedPreferences type, so they are kept as a string behind DOUBLE_PREFIX, as the
 * shared_preferences plugin does.
 */
package androidx.datastore.preferences.core;

import android.content.SharedPreferences;

public final class MutablePreferences {
    public static final String DOUBLE_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu";
    public final SharedPreferences.Editor editor;

    public MutablePreferences(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    public void set(Preferences.Key key, Object value) {
        if (value == null) editor.remove(key.name);
        else if (value instanceof Boolean) editor.putBoolean(key.name, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key.name, (Long) value);
        else if (value instanceof Double) editor.putString(key.name, DOUBLE_PREFIX + value);
        else if (value instanceof String) editor.putString(key.name, (String) value);
        else throw new IllegalArgumentException("Unsupported preference value: " + value.getClass());
    }
}
