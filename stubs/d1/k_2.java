/* Stand-in for media3's ExoPlaybackException. */
package d1;

public class k_2 extends Exception {
    public k_2(String message) { super(message); }
}
