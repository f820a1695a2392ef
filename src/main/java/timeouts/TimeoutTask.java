/*
 * Kind 3: the story-shot timeout. If the sink is still the waiting story result, it is answered
 * false and cleared, so the caller never waits past the timeout.
 */
package timeouts;

import com.gungua.english.ValtaZaActivity;
import io.flutter.plugin.common.MethodChannel;

public final class TimeoutTask implements Runnable {
    public final MethodChannel.Result sink;
    public final int kind;

    public TimeoutTask(MethodChannel.Result sink, int kind) {
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (ValtaZaActivity.storyResult487 != sink) return;
        ValtaZaActivity.storyResult487 = null;
        ValtaZaActivity.storyReady488 = false;
        sink.success(Boolean.FALSE);
    }
}
