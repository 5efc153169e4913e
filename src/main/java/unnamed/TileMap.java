package unnamed;

/**
 * The current map's tiles, row by row (DeviceInfo.columns by DeviceInfo.rows): each the type
 * bits of its tile, 0 for air; 2 is ground that things stand on.
 */
public final class TileMap {
    public static byte cellSize = 24;
    public static byte[] tiles = new byte[0];

    /** The tile at column tx, row ty; outside the map, 0. */
    public static int tileAt(int tx, int ty) {
        if (tx < 0 || ty < 0 || tx >= DeviceInfo.columns || ty >= DeviceInfo.rows) {
            return 0;
        }
        // The map is stored row by row: column 3, row 2 of a 40-column map is index 2 * 40 + 3 =
        // 83.
        return tiles[ty * DeviceInfo.columns + tx];
    }

    /** Whether the tile under the pixel (px, py) has the type bits of flag. */
    public static boolean isSolid(int px, int py, int flag) {
        // Negative pixels are rejected first because integer division rounds toward zero: px -10
        // would otherwise land in column 0.
        return px >= 0 && py >= 0 && (tileAt(px / cellSize, py / cellSize) & flag) != 0;
    }
}
