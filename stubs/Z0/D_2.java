/* Stand-in for media3's HandlerWrapper: a is the handler, c posts a runnable. */
package Z0;

public class D_2 {
    public final android.os.Handler a;

    public D_2(android.os.Handler a) { this.a = a; }

    public boolean c(Runnable r) { return a.post(r); }
}
