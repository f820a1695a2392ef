/* Stand-in for media3's player audio-session state: f the session id, c the listener handler (Z0.D_2). */
package Z0;

public class c_2 {
    public Object f;
    public Object c;
}
