/* Stand-in for a media3 analytics event, tagged by kind. */
package e1;

public class b_2 {
    public final int kind;

    public b_2(int kind) { this.kind = kind; }
}
