/* Stand-in for media3's PlayerMessage: a is its target (v handles type c with payload d); a(true) marks it processed. */
package d1;

public class j0_2 {
    public interface Target { void v(int type, Object payload) throws k_2; }

    public final Target a;
    public final int c;
    public final Object d;
    public boolean processed;

    public j0_2(Target a, int c, Object d) {
        this.a = a;
        this.c = c;
        this.d = d;
    }

    public synchronized void a(boolean done) {
        processed |= done;
        notifyAll();
    }
}
