package unnamed;

/**
 * The map's world: init() empties the zone's characters, mobs, NPCs, ground items and map effects
 * before a new map or server fills them.
 */
public final class MapScreen {
    private static MapScreen instance = new MapScreen();

    public static MapScreen getInstance() {
        return instance;
    }

    /**
     * Runs when a new map arrives (-32), before its data is read, so the -67 zone message that
     * follows fills empty lists.
     */
    public void init() {
        GameRegistry.entries.removeAllElements();
        Registry.entries.removeAllElements();
        Registry.npcs.removeAllElements();
        GameScreen.groundItems.removeAllElements();
        Effects.list.removeAllElements();
    }
}
