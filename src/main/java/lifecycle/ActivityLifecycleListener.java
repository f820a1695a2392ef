/* Activity lifecycle callbacks registered on the Application. */
package lifecycle;

public interface ActivityLifecycleListener extends android.app.Application.ActivityLifecycleCallbacks {
}
