/* Stand-in for an observer entry of the d0.g_2 map; notify counts deliveries. */
package d0;

public class b_2 {
    public int notified;
}
