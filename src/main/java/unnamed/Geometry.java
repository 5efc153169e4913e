package unnamed;

/**
 * Distances on the map.
 */
public final class Geometry {
    /** The straight distance between (x1, y1) and (x2, y2), rounded down. */
    public static int distance(int x1, int y1, int x2, int y2) {
        int dx = x2 - x1;
        int dy = y2 - y1;
        return (int) Math.sqrt((double) dx * dx + (double) dy * dy);
    }
}
