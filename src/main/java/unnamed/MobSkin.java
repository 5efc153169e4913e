package unnamed;

/**
 * A character on the map: the local player (player()) and the others (GameRegistry.entries).
 */
public class MobSkin {
    private static MobSkin player = new MobSkin();
    public int id;
    public String name = "";
    public int x;
    public int y;
    /** Race: 0, 1 or 2; the home map is 21 + variant. */
    public int variant;
    /** Current HP. */
    public int rank;

    /** The local player. */
    public static MobSkin player() {
        return player;
    }

    // members added for issue 5 (world, server messages)
    // members added for issue 6 (popups and panels)
    // members added for issue 7 (effects)
    // members added for issue 8 (map travel)
    // members added for issue 9 (boss finder, commands)
    // members added for issue 10 (beans, pick-up, auto items, sets)
    // members added for issue 11 (daily quest)
}
