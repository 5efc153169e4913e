package unnamed;

/**
 * The current map and zone, the names of the maps by id, and the map's size in tiles.
 */
public final class DeviceInfo {
    public static int mapId = -1;
    public static int zoneId;
    public static String[] mapNames = new String[0];
    /** The map's width and height in tiles (TileMap.cellSize pixels each). */
    public static int tileSize;
    public static int anchorY;

    public static int getMapWidth() {
        return tileSize * TileMap.cellSize;
    }

    public static int getMapHeight() {
        return anchorY * TileMap.cellSize;
    }

    /** The current map's name. */
    public static String mapName() {
        return mapId >= 0 && mapId < mapNames.length && mapNames[mapId] != null ? mapNames[mapId] : "";
    }

    /** PathFinder's name for TileMap.tileAt. */
    public static int tileAt(int tx, int ty) {
        return TileMap.tileAt(tx, ty);
    }
}
