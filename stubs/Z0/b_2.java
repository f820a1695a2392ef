/* Stand-in for media3's audio-session update event: stores the id in the state when run. */
package Z0;

public class b_2 implements Runnable {
    public final c_2 state;
    public final Integer id;
    public final int kind;

    public b_2(c_2 state, Integer id, int kind) {
        this.state = state;
        this.id = id;
        this.kind = kind;
    }

    @Override public void run() { state.f = id; }
}
