/* The frame a choreographer callback belongs to: its index. */
package frames;

public final class FrameInfo {
    public final long index;

    public FrameInfo(long index) { this.index = index; }
}
