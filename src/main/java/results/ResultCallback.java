/* Runs with a task's success value. */
package results;

public interface ResultCallback extends com.google.android.gms.tasks.OnSuccessListener {
}
