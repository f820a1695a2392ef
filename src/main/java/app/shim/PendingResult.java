/* The answer to one channel message, given now or later: [value] on success, [type, text, details] on error. */
package app.shim;

import android.util.Log;
import io.flutter.plugin.common.BinaryMessenger;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PendingResult {
    public final BinaryMessenger.BinaryReply reply;

    public PendingResult(BinaryMessenger.BinaryReply reply) {
        this.reply = reply;
    }

    public void success(Object value) { reply.reply(Collections.singletonList(value)); }

    public void error(Throwable t) { reply.reply(wrapError(t)); }

    public static List<Object> wrapError(Throwable t) {
        return Arrays.asList(t.getClass().getSimpleName(), t.toString(),
                "Cause: " + t.getCause() + ", Stacktrace: " + Log.getStackTraceString(t));
    }
}
