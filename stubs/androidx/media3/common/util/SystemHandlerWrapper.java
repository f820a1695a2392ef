/* Stand-in for media3's SystemHandlerWrapper: handler is the wrapped handler, post posts a runnable. */
package androidx.media3.common.util;

public class SystemHandlerWrapper {
    public final android.os.Handler handler;

    public SystemHandlerWrapper(android.os.Handler handler) { this.handler = handler; }

    public boolean post(Runnable runnable) { return handler.post(runnable); }
}
