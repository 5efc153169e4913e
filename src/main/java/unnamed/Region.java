package unnamed;

/**
 * Both constructors leave endX, endY and tag at zero.
 */
public final class Region {

    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public int tag;

    public Region() {
        startX = 0;
        startY = 0;
    }

    public Region(int x, int y) {
        startX = x;
        startY = y;
    }
}
