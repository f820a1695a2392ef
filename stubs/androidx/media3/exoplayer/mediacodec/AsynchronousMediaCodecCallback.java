/* Stand-in for media3's AsynchronousMediaCodecCallback: pendingFlushCount outstanding flushes under
   lock; shutDown released; internalException the failure; flushInternal() runs when the count
   reaches zero. */
package androidx.media3.exoplayer.mediacodec;

public class AsynchronousMediaCodecCallback {
    public final Object lock = new Object();
    public boolean shutDown;
    public long pendingFlushCount;
    public IllegalStateException internalException;
    public boolean drained;

    public void flushInternal() { drained = true; }
}
