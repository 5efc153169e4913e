package unnamed;

import java.util.Vector;

/**
 * The characters of the current zone, the player not included.
 */
public final class GameRegistry {
    /** Vector of MobSkin. */
    public static Vector entries = new Vector();

    // members added for issue 5 (world, server messages)
    // members added for issue 6 (popups and panels)
    // members added for issue 7 (effects)
    // members added for issue 8 (map travel)
    // members added for issue 9 (boss finder, commands)
    private static final ZoneList currentMap = new ZoneList();

    /** The current map's zone list, as the server last sent it. */
    public static ZoneList getCurrentMap() {
        return currentMap;
    }
    // members added for issue 10 (beans, pick-up, auto items, sets)
    // members added for issue 11 (daily quest)
}
