/* Stands in for ML Kit's reference-counted model holder. */
package common;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class RefCountedHolder {
    public final AtomicInteger count = new AtomicInteger();
    public final AtomicBoolean ready = new AtomicBoolean();
}
