/* Stand-in for Flutter's MethodChannel.MethodCallHandler. */
package X4;

public interface n_2 {
    void h(Q5.r_2 call, W4.h_2 result) throws Exception;
}
