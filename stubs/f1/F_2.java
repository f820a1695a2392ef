/* Stand-in for media3's audio sink: a0 elapsed idle microseconds, n.b the loop state. */
package f1;

public class F_2 {
    public static class Holder { public Object b; }

    public long a0;
    public final Holder n = new Holder();
}
