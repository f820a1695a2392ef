/* Kind 2: a failed text recognition is answered as a "recognize_failed" error with the exception's message. */
package failures;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureAdapter implements OnFailureListener {
    public final X4.o_2 sink;
    public final int kind;

    public FailureAdapter(X4.o_2 sink, int kind) {
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        sink.b("recognize_failed", e.getMessage(), null);
    }
}
