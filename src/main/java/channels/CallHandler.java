/*
 * Handler of a method channel's calls. As an X4.n_2 it can be set straight on a B.V_2 method
 * channel: each call arrives as a CallInfo and is answered through a CallResult.
 */
package channels;

import calls.CallInfo;
import results.CallResult;

public interface CallHandler extends X4.n_2 {
    void onCall(CallInfo call, CallResult result);

    @Override
    default void h(Q5.r_2 call, W4.h_2 result) {
        onCall(new CallInfo(call.b, call.c), new CallResult(result));
    }
}
