/* The answer to one channel message, given now or later: [value] on success, [type, text, details] on error. */
package app.shim;

import android.util.Log;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PendingResult {
    public final X4.f_2.Reply reply;

    public PendingResult(X4.f_2.Reply reply) {
        this.reply = reply;
    }

    public void success(Object value) { reply.reply(Collections.singletonList(value)); }

    public void error(Throwable t) { reply.reply(wrapError(t)); }

    public static List<Object> wrapError(Throwable t) {
        return Arrays.asList(t.getClass().getSimpleName(), t.toString(),
                "Cause: " + t.getCause() + ", Stacktrace: " + Log.getStackTraceString(t));
    }
}
