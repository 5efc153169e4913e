package unnamed;

/**
 * A character's target of 31: its id and, optionally, the values and offsets of its mark.
 */
public final class Target {
    public int id;
    public byte count;
    public int[] values;
    public short offsetX;
    public short offsetY;

    public void setData(byte count, int[] values, short offsetX, short offsetY) {
        this.count = count;
        // The array is kept as passed, not copied.
        this.values = values;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public void clear() {
        // Clears the mark but keeps id.
        this.count = 0;
        this.values = null;
        this.offsetX = 0;
        this.offsetY = 0;
    }
}
