/* Stand-in for androidx ViewModelStore (lifecycle-viewmodel not served): the view models, by key, in a. */
package androidx.lifecycle;

import java.util.HashMap;

public class Z_2 {
    public final HashMap<String, Object> a = new HashMap<>();
}
