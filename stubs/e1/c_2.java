/* Stand-in for a media3 listener event, tagged by kind; records the listeners it reached. */
package e1;

public class c_2 implements androidx.media3.common.util.ListenerSet.Event {
    public final int kind;
    public int delivered;

    public c_2(int kind) { this.kind = kind; }

    @Override public void invoke(Object listener) { delivered++; }
}
