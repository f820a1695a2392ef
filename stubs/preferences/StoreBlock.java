/* Stand-in for DataStore's edit block (not served): runs one save action on the mutable preferences. */
package preferences;

import androidx.datastore.preferences.core.MutablePreferences;

public final class StoreBlock {
    public final C5.p_2 action;
    public final s5.c_2 completion;

    public StoreBlock(C5.p_2 action, s5.c_2 completion) {
        this.action = action;
        this.completion = completion;
    }

    public void run(MutablePreferences prefs) {
        action.h(prefs, completion);
    }
}
