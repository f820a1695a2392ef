/* Stand-in for DataStore's typed preference keys (booleanPreferencesKey etc.): a named key. */
package preferences;

import androidx.datastore.preferences.core.Preferences;

public final class PreferenceKey extends Preferences.Key {
    public PreferenceKey(String name) {
        super(name);
    }
}
