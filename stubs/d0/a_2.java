/* Stand-in for a key of the d0.g_2 observer map. */
package d0;

public class a_2 {
}
