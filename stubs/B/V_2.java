/* Stand-in for Flutter's MethodChannel: a named channel on the messenger carrying method calls. */
package B;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import java.util.List;

public final class V_2 {
    public final BinaryMessenger messenger;
    public final String name;

    public V_2(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the handler of calls from Dart; null clears it. */
    public final void B(X4.n_2 handler) {
        if (handler == null) { messenger.setMessageHandler(name, null); return; }
        messenger.setMessageHandler(name, (message, reply) -> {
            W4.h_2 result = new W4.h_2(reply);
            try {
                handler.h((MethodCall) message, result);
            } catch (Exception e) {
                result.b("error", e.getMessage(), null);
            }
        });
    }

    /** Calls a method on the Dart side; the callback, if any, gets its answer. */
    public final void k(String method, Object arguments, X4.o_2 callback) {
        messenger.send(name, new MethodCall(method, arguments), callback == null ? null : value -> {
            if (value == null) callback.c();
            else if (((List<?>) value).size() == 1) callback.a(((List<?>) value).get(0));
            else callback.b((String) ((List<?>) value).get(0), (String) ((List<?>) value).get(1), ((List<?>) value).get(2));
        });
    }
}
