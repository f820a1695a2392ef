/* Stands in for a Play Services result collector: futures wait in queued until results exists. */
package results;

import java.util.ArrayList;
import java.util.List;

public class PendingResults {
    public List results;
    public final List queued = new ArrayList();
}
