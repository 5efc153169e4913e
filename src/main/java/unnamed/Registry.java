package unnamed;

import java.util.Vector;

/**
 * The world of the current map: lookups of characters and mobs, and the world's lists.
 */
public final class Registry {
    /** Vector of BitStepDecoder: the mobs of the zone, by index. */
    public static Vector entries = new Vector();
    /** The character art's parts by id. */
    public static Part[] parts = Part.loadAll();

    /** The character of that id: the player for the player's own id, else one of GameRegistry.entries. */
    public static MobSkin find(int id) {
        if (MobSkin.player().id == id) {
            return MobSkin.player();
        }
        for (int i = 0; i < GameRegistry.entries.size(); i++) {
            MobSkin other = (MobSkin) GameRegistry.entries.elementAt(i);
            if (other.id == id) {
                return other;
            }
        }
        return null;
    }

    // members added for issue 5 (world, server messages)
    // members added for issue 6 (popups and panels)
    // members added for issue 7 (effects)
    // members added for issue 8 (map travel)
    // members added for issue 9 (boss finder, commands)
    // members added for issue 10 (beans, pick-up, auto items, sets)
    // members added for issue 11 (daily quest)
}
