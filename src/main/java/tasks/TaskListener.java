/*
 * Task listener. Kind 19 passes the success value to a ValueFunction; kind 20 runs on completion
 * and closes the recognizer that produced the task.
 */
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.text.TextRecognizer;

public final class TaskListener implements OnSuccessListener<Object>, OnCompleteListener {
    public final Object target;
    public final int kind;

    public TaskListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object value) {
        if (kind == 19) ((functions.ValueFunction) target).invoke(value);
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 20) ((TextRecognizer) target).close();
    }
}
