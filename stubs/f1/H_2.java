/* Stand-in for media3's playback loop state: e1 requests a wake-up check. */
package f1;

public class H_2 {
    public boolean e1;
}
