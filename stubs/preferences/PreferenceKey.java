/* Stand-in for DataStore's typed preference keys (booleanPreferencesKey etc.): a named key. */
package preferences;

public final class PreferenceKey extends M0.d_2 {
    public PreferenceKey(String name) {
        super(name);
    }
}
