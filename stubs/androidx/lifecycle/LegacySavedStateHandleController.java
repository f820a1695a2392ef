/* Stand-in for androidx LegacySavedStateHandleController (lifecycle-viewmodel-savedstate is not on the class path): binds a model's saved state to a registry and lifecycle once. */
package androidx.lifecycle;

public final class LegacySavedStateHandleController {
    public static final String TAG = "androidx.lifecycle.savedstate.vm.tag";

    public static void attachHandleIfNeeded(ViewModel model, Object registry, Lifecycle lifecycle) {
        synchronized (model.tags) {
            if (!model.tags.containsKey(TAG)) model.tags.put(TAG, new Object[] {registry, lifecycle});
        }
    }
}
