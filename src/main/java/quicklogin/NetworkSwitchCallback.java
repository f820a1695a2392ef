/*
 * Receives the outcome of a network switch and releases the waiting latch first. On success it
 * dispatches the pending request through the RequestDispatcher, using the stored context, SIM id
 * and listener. On failure it reports error 410003 to the listener.
 */
package quicklogin;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

public final class NetworkSwitchCallback implements NetworkSwitchListener {

    public final RequestDispatcher handler;
    public final CountDownLatch latch;
    public final Context context;
    public final int simId;
    public final listeners.FontListenerHolder listener;

    public NetworkSwitchCallback(RequestDispatcher handler, CountDownLatch latch, Context context, int simId, listeners.FontListenerHolder listener) {
        this.handler = handler;
        this.latch = latch;
        this.context = context;
        this.simId = simId;
        this.listener = listener;
    }



    @Override
    public final void onSwitched(Object result, boolean success) {
        // Counting down before branching releases a thread waiting on the latch on both success
        // and failure.
        latch.countDown();
        System.currentTimeMillis();
        Thread.currentThread().getName();

        listeners.FontListenerHolder listener = this.listener;
        if (success) {
            // 网络切换成功，继续后续操作
            Callback callback = Callback.getInstance();
            callback.getClass();
            handler.dispatch(context, simId, result, listener);
        } else {
            // 网络切换失败，上报错误
            listener.onError(410003, "无法切换至数据网络");
        }
    }
}
