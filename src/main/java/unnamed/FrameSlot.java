/*
 * Keeps a frame's delay and image; the constructor stores only the delay.
 */
package unnamed;

public final class FrameSlot {
    public short delay;

    public Placeholder image = null;

    public FrameSlot(byte kind, int x, int y, short delay) {
        this.delay = delay;
    }
}
