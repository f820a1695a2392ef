/* Lock allowing the given number of holders at once. */
package state;

import java.util.concurrent.Semaphore;

public class SyncLock extends Semaphore {
    public SyncLock(int permits) {
        super(permits);
    }
}
