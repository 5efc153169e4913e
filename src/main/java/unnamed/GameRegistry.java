package unnamed;

import java.util.Vector;

/**
 * The characters of the current zone, the player not included.
 */
public final class GameRegistry {
    /** Vector of MobSkin. */
    public static Vector entries = new Vector();

    private static final ZoneList currentMap = new ZoneList();

    /** The current map's zone list, as the server last sent it. */
    public static ZoneList getCurrentMap() {
        return currentMap;
    }
}
