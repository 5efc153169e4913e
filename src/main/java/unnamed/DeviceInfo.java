package unnamed;

/**
 * The current map and zone, the names of the maps by id, and the map's size in tiles.
 */
public final class DeviceInfo {
    public static int mapId = -1;
    public static int zoneId;
    public static String[] mapNames = new String[0];
    /** The map's width and height in tiles (TileMap.cellSize pixels each). */
    public static int columns;
    public static int rows;

    public static int getMapWidth() {
        // For example, 40 columns of 24-pixel cells give 960 pixels.
        return columns * TileMap.cellSize;
    }

    public static int getMapHeight() {
        return rows * TileMap.cellSize;
    }

    /** The current map's name. */
    public static String mapName() {
        // An id of -1, an id out of range, or a map without a name gives "".
        return mapId >= 0 && mapId < mapNames.length && mapNames[mapId] != null ? mapNames[mapId] : "";
    }

    /** The map's cells that the player can walk to or act at (LayoutCell). */
    public static java.util.Vector layoutList = new java.util.Vector();

    /** The touch layout is on. */
    public static boolean isTouch() {
        return main.GameStarter.alwaysDraw;
    }

    public static boolean isSmallScreen() {
        // True at 176 pixels wide or less.
        return main.GameStarter.screenWidth <= 176;
    }
}
