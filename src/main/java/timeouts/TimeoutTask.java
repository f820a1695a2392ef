/*
 * Kind 3: the story-shot timeout. If the sink is still the waiting story result, it is answered
 * false and cleared, so the caller never waits past the timeout.
 */
package timeouts;

import com.gungua.english.ValtaZaActivity;

public final class TimeoutTask implements Runnable {
    public final X4.o_2 sink;
    public final int kind;

    public TimeoutTask(X4.o_2 sink, int kind) {
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (ValtaZaActivity.storyResult487 != sink) return;
        ValtaZaActivity.storyResult487 = null;
        ValtaZaActivity.storyReady488 = false;
        sink.a(Boolean.FALSE);
    }
}
