/* Frame scheduling: records which frame each handle last ran in; repeating handles are marked to run again. */
package scheduling;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Scheduler {
    public static final Map<Object, Long> lastFrame = new ConcurrentHashMap<>();
    public static final Map<Object, Boolean> repeating = new ConcurrentHashMap<>();

    public static void schedule(long frameTimeNanos, frames.FrameInfo info, Object handle) {
        lastFrame.put(handle, frameTimeNanos);
        repeating.remove(handle);
    }

    public static void scheduleRepeat(long frameTimeNanos, frames.FrameInfo info, Object handle) {
        lastFrame.put(handle, frameTimeNanos);
        repeating.put(handle, Boolean.TRUE);
    }
}
