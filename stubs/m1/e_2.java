/* Stand-in for media3's pending-work counter: l outstanding count under lock a; m released;
   n the failure; a() runs when the count reaches zero. */
package m1;

public class e_2 {
    public final Object a = new Object();
    public boolean m;
    public long l;
    public Throwable n;
    public boolean drained;

    public void a() { drained = true; }
}
