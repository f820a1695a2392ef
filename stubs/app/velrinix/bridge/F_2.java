/* Stand-in for media3's player audio holder: D the session state, f the context. */
package app.velrinix.bridge;

public class F_2 {
    public final androidx.media3.common.util.BackgroundThreadStateHandler<Integer> D = new androidx.media3.common.util.BackgroundThreadStateHandler<>();
    public final android.content.Context f;

    public F_2(android.content.Context f) { this.f = f; }
}
