/* Stand-in for Play Services' TaskExecutors: a is the main-thread executor. */
package D3;

public final class g_2 {
    public static final R.e_2 a = new R.e_2();
}
