/* Holds a target object; as a preferences editor, target is a SharedPreferences.Editor. */
package storage;

import android.content.SharedPreferences;

public class EditorHolder {
    public Object target;

    public EditorHolder(Object target) {
        this.target = target;
    }

    public void putValue(String key, String value) { ((SharedPreferences.Editor) target).putString(key, value); }

    public void removeValue(String key) { ((SharedPreferences.Editor) target).remove(key); }

    public void commitValues() { ((SharedPreferences.Editor) target).commit(); }
}
