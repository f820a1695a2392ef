/* Stand-in for media3's ExoPlayerImpl: w is its analytics collector. */
package app.velrinix.bridge;

public class N_2 {
    public final e1.d_2 w = new e1.d_2();
}
