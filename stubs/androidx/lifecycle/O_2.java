/* Stand-in for androidx LegacySavedStateHandleController (not served): binds a model's saved state to a registry and lifecycle once. */
package androidx.lifecycle;

public final class O_2 {
    public static final String TAG = "androidx.lifecycle.savedstate.vm.tag";

    public static void a(U_2 model, Object registry, Lifecycle lifecycle) {
        synchronized (model.tags) {
            if (!model.tags.containsKey(TAG)) model.tags.put(TAG, new Object[] {registry, lifecycle});
        }
    }
}
