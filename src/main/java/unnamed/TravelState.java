package unnamed;

/**
 * The queries of map travel: whether a hop may start, which capsule the bag holds, and map ids by
 * race and by name.
 */
public final class TravelState {
    /** A hop may be asked for: the player is in the game. */
    public static boolean isReady() {
        return GameSession.sessionActive;
    }

    /** The bag holds capsule 194. */
    public static boolean hasCapsule194() {
        return holds(194);
    }

    /** The bag holds capsule 193. */
    public static boolean hasCapsule193() {
        return holds(193);
    }

    private static boolean holds(int templateId) {
        Item[] bag = MobSkin.player().bag;
        // A null bag counts as empty, and null slots are skipped.
        for (int i = 0; bag != null && i < bag.length; i++) {
            if (bag[i] != null && bag[i].template.id == templateId) {
                return true;
            }
        }
        return false;
    }

    /** The home map of a race: 21 + race. */
    public static int homeMapOf(int race) {
        // Race 0, 1 and 2 give maps 21, 22 and 23.
        return 21 + race;
    }

    /** The village next to a race's home map: 0, 7 or 14. */
    public static int villageOf(int race) {
        // For example, race 2 gives 14.
        return 7 * race;
    }

    /** The id of the map of that name, -1 when no map has it. */
    public static int indexOf(String name) {
        for (int i = 0; i < DeviceInfo.mapNames.length; i++) {
            // name is the receiver, so a null name throws, while null entries in mapNames never
            // match. When two maps share a name, the first one wins.
            if (name.equals(DeviceInfo.mapNames[i])) {
                return i;
            }
        }
        return -1;
    }
}
