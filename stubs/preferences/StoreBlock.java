/* Stand-in for DataStore's edit block (not served): runs one save action on the mutable preferences. */
package preferences;

import androidx.datastore.preferences.core.MutablePreferences;

public final class StoreBlock {
    public final kotlin.jvm.functions.Function2<Object, Object, Object> action;
    public final kotlin.coroutines.Continuation<?> completion;

    public StoreBlock(kotlin.jvm.functions.Function2<Object, Object, Object> action, kotlin.coroutines.Continuation<?> completion) {
        this.action = action;
        this.completion = completion;
    }

    public void run(MutablePreferences prefs) {
        action.invoke(prefs, completion);
    }
}
