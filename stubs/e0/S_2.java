/* Stand-in for a CameraX holder of a completer i (a sets its value). */
package e0;

public class S_2 {
    public interface Completer { boolean a(Object value); }

    public final Completer i;

    public S_2(Completer i) { this.i = i; }
}
