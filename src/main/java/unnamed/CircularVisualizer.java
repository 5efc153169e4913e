package unnamed;

/**
 * The wheel (-127): the ids on its slots, and a spin to a shape with a count and a frame.
 */
public final class CircularVisualizer {
    private static CircularVisualizer instance = new CircularVisualizer();
    public short[] slots;
    public byte shape;
    public int count;
    public short frame;

    public static CircularVisualizer instance() {
        return instance;
    }

    public void loadSamples(short[] ids, byte shape, int count, short frame) {
        // The array is kept, not copied, so changing the caller's array later changes slots too.
        this.slots = ids;
        this.shape = shape;
        this.count = count;
        this.frame = frame;
    }

    public void setSlots(short[] ids) {
        this.slots = ids;
    }
}
