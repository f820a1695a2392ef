/* Stand-in for an observer map guarded by lock a: keys d0.a_2 to entries d0.b_2; m notifies one. */
package d0;

import java.util.HashMap;
import java.util.Map;

public class g_2 {
    public final Object a = new Object();
    public final Map b = new HashMap();

    public void m(b_2 entry) { entry.notified++; }
}
