/* Stand-in for androidx ActivityRecreator's lifecycle callbacks for one activity; a is the token
   being recreated (set by S.f_2). */
package t0;

import android.app.Activity;
import android.os.Bundle;

public class b_2 implements lifecycle.ActivityLifecycleListener {
    public final Activity activity;
    public Object a;

    public b_2(Activity activity) { this.activity = activity; }

    @Override public void onActivityCreated(Activity a, Bundle b) { }
    @Override public void onActivityStarted(Activity a) { }
    @Override public void onActivityResumed(Activity a) { }
    @Override public void onActivityPaused(Activity a) { }
    @Override public void onActivityStopped(Activity a) { }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    @Override public void onActivityDestroyed(Activity a) { }
}
