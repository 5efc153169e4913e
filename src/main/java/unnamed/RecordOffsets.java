package unnamed;

/**
 * One part of an effect image: its id, and its region (x, y, width, height) in the image.
 */
public final class RecordOffsets {
    public int id;
    public int x;
    public int y;
    public int width;
    public int height;
}
