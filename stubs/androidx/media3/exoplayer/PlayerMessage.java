/* Stand-in for media3's PlayerMessage: target handles type with payload (handleMessage);
   markAsProcessed(true) marks it processed. */
package androidx.media3.exoplayer;

public class PlayerMessage {
    public interface Target { void handleMessage(int messageType, Object message) throws ExoPlaybackException; }

    public final Target target;
    public final int type;
    public final Object payload;
    public boolean processed;

    public PlayerMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    public synchronized void markAsProcessed(boolean isDelivered) {
        processed |= isDelivered;
        notifyAll();
    }
}
