package unnamed;

/**
 * Both constructors leave frame, delay and waited at zero.
 */
public final class Region {

    public int startX;
    public int startY;
    public int frame;
    public int delay;
    public int waited;

    public Region() {
        startX = 0;
        startY = 0;
    }

    public Region(int x, int y) {
        startX = x;
        startY = y;
    }
}
