/* Called once per display frame. */
package listeners;

public interface FrameListener {
    void onFrame(long frameTimeNanos, frames.FrameInfo info);
}
