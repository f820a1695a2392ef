/* Stand-in for Play services' internal Handler base (not served): a Handler on a given looper; kind tells its user. */
package messaging;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public final int kind;

    public LooperHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
