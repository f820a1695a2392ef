/* Stand-in for androidx ViewModelStore (lifecycle-viewmodel is not on the class path): the view models, by key, in map. */
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    public final HashMap<String, Object> map = new HashMap<>();
}
