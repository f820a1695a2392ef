/*
 * Turns application-wide activity lifecycle callbacks into events on a LifecycleRegistry for one
 * activity, so that activity can be observed through the LifecycleOwner interface. The constructor
 * registers the instance with the activity's Application. Each callback compares the reporting
 * activity's hashCode with the stored one, ignores the others, and forwards the matching event.
 * Destruction unregisters the callbacks before ON_DESTROY is dispatched.
 */
package app.shim;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

// Lifecycle owner that mirrors the lifecycle callbacks of one activity,
// recognised by its hash code, and unregisters itself once it is destroyed.
public final class ActivityLifecycleBridge
        implements Application.ActivityLifecycleCallbacks, LifecycleOwner {

    public final LifecycleRegistry registry;
    /**
     * Only the hash is kept, not the activity, so any activity whose hashCode equals this value is
     * treated as the tracked one.
     */
    public final int activityHash;

    public ActivityLifecycleBridge(Activity activity) {
        registry = new LifecycleRegistry(this);
        activityHash = activity.hashCode();
        // Registration happens here, so only callbacks fired after construction are forwarded; an
        // ON_CREATE that already happened is not replayed.
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity.hashCode() != activityHash) return;
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity.hashCode() != activityHash) return;
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity.hashCode() != activityHash) return;
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity.hashCode() != activityHash) return;
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity.hashCode() != activityHash) return;
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity.hashCode() != activityHash) return;
        // Unregistering first means this bridge receives no further callbacks once ON_DESTROY has
        // been dispatched.
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }
}
