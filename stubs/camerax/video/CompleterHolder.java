/* Stand-in for a CameraX holder of a completer (set sets its value). */
package camerax.video;

public class CompleterHolder {
    public interface Completer { boolean set(Object value); }

    public final Completer completer;

    public CompleterHolder(Completer completer) { this.completer = completer; }
}
