/* Stand-in for androidx ViewModel (lifecycle-viewmodel is not on the class path): clear() clears it once, tags hold its attached objects. */
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public abstract class ViewModel {
    public final Map<String, Object> tags = new HashMap<>();
    public boolean cleared;

    /** Clears the model: closes closeable tags, then onCleared. */
    public final void clear() {
        cleared = true;
        synchronized (tags) {
            for (Object t : tags.values())
                if (t instanceof java.io.Closeable) try { ((java.io.Closeable) t).close(); } catch (java.io.IOException e) { throw new RuntimeException(e); }
        }
        onCleared();
    }

    /** onCleared: nothing by default. */
    protected void onCleared() { }
}
