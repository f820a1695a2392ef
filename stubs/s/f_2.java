/* Stand-in for CameraX's interop state-callback repository: a pairs the device callback (x.k_2) with the session bridge (kotlin.Pair). */
package s;

public class f_2 {
    public final kotlin.Pair<?, ?> a;

    public f_2(kotlin.Pair<?, ?> a) { this.a = a; }
}
