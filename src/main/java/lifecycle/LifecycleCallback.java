/* Runs when a task completes, whatever its outcome. */
package lifecycle;

public interface LifecycleCallback extends com.google.android.gms.tasks.OnCompleteListener {
}
