/* Stand-in for CameraPipe.Config: a app context, b thread config, c interop config. */
package A;

import android.content.Context;

public final class w_2 {
    public final Context a;
    public final y_2 b;
    public final v_2 c;

    public w_2(Context a, y_2 b, v_2 c) { this.a = a; this.b = b; this.c = c; }
}
