/* Stand-in for ActivityRecreator's posted step (kind 16): stores the token in the callbacks. */
package S;

public class f_2 implements Runnable {
    public final int kind;
    public final Object first, second;

    public f_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override public void run() { if (kind == 16) ((t0.b_2) first).a = second; }
}
