/* Kind 2: a failed text recognition is answered as a "recognize_failed" error with the exception's message. */
package failures;

import com.google.android.gms.tasks.OnFailureListener;
import io.flutter.plugin.common.MethodChannel;

public final class FailureAdapter implements OnFailureListener {
    public final MethodChannel.Result sink;
    public final int kind;

    public FailureAdapter(MethodChannel.Result sink, int kind) {
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        sink.error("recognize_failed", e.getMessage(), null);
    }
}
