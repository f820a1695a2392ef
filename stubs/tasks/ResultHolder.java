/* Stands in for a Play Services holder of the task completion source a job finishes. */
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ResultHolder {
    public final TaskCompletionSource callback = new TaskCompletionSource();
}
