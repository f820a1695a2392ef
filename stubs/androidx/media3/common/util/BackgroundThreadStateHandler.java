/* Stand-in for media3's BackgroundThreadStateHandler (the player's audio-session state): backgroundState
   the session id, foregroundHandler the listener handler. StateUpdate stands in for its posted
   update, which stores the id in the state when run. */
package androidx.media3.common.util;

public class BackgroundThreadStateHandler<T> {
    public T backgroundState;
    public SystemHandlerWrapper foregroundHandler;

    public static class StateUpdate<T> implements Runnable {
        public final BackgroundThreadStateHandler<T> state;
        public final T newState;
        public final int kind;

        public StateUpdate(BackgroundThreadStateHandler<T> state, T newState, int kind) {
            this.state = state;
            this.newState = newState;
            this.kind = kind;
        }

        @Override public void run() { state.backgroundState = newState; }
    }
}
