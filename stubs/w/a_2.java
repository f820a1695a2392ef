/* Stand-in for CameraX's CameraFactoryAdapter: takes its six parts from the builder (d6.b_2). */
package w;

import android.content.Context;

public final class a_2 {
    public final Context context;
    public final N.g_2 threadConfig;
    public final A.z_2 pipe;
    public final kotlin.Pair<?, ?> pair;
    public final s.e_2 coordinator;
    public final H.C_2 bindings;

    public a_2(d6.b_2 b) {
        context = (Context) b.a;
        threadConfig = (N.g_2) b.b;
        pipe = (A.z_2) b.c;
        pair = (kotlin.Pair<?, ?>) b.d;
        coordinator = (s.e_2) b.e;
        bindings = (H.C_2) b.f;
    }
}
