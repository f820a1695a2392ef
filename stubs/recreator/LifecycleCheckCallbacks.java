/* Stand-in for androidx ActivityRecreator.LifecycleCheckCallbacks for one activity;
   currentlyRecreatingToken is the token being recreated (set by RecreatingTokenStep). */
package recreator;

import android.app.Activity;
import android.os.Bundle;

/**
 * Ignores every lifecycle event, unlike androidx's version, which tracks its activity's start and
 * destruction.
 */
public class LifecycleCheckCallbacks implements lifecycle.ActivityLifecycleListener {
    public final Activity activity;
    public Object currentlyRecreatingToken;

    public LifecycleCheckCallbacks(Activity activity) { this.activity = activity; }

    @Override public void onActivityCreated(Activity a, Bundle b) { }
    @Override public void onActivityStarted(Activity a) { }
    @Override public void onActivityResumed(Activity a) { }
    @Override public void onActivityPaused(Activity a) { }
    @Override public void onActivityStopped(Activity a) { }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    @Override public void onActivityDestroyed(Activity a) { }
}
