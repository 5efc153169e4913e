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
        // The player is checked first, so an entry in GameRegistry.entries with the player's id is
        // never returned.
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

    /** Vector of CacheNode: the NPCs of the map. */
    public static Vector npcs = new Vector();
    /** Vector of Entry: the flag images (kind = flag id, value = image id). */
    public static Vector flags = new Vector();
    public static boolean locked;
    public static byte mode;
    /** Non-zero while the game screen takes the touch stick; the stick's images. */
    public static int state;
    public static javax.microedition.lcdui.Image padImage;
    public static javax.microedition.lcdui.Image knobImage;

    /** The mob of that index, or null. */
    public static BitStepDecoder mobs(int index) {
        // An index out of range gives null instead of throwing.
        return index >= 0 && index < entries.size() ? (BitStepDecoder) entries.elementAt(index) : null;
    }

    /** The game screen, which holds the world's dialogs and progress. */
    public static GameScreen world() {
        return GameScreen.instance();
    }

    /** The character takes the image of its flag, once that flag's image is known. */
    public static void updateCharFlag(int charId, byte flag) {
        MobSkin character = find(charId);
        // An unknown character or flag changes nothing. When several entries match, the last one's
        // image wins.
        for (int i = 0; character != null && i < flags.size(); i++) {
            Entry entry = (Entry) flags.elementAt(i);
            if (entry.kind == flag) {
                character.flagImageId = entry.value;
            }
        }
    }
    /**
     * None of the static fields depend on this instance. It carries only progress and unlock().
     */
    private static final Registry instance = new Registry();

    public static Registry getInstance() {
        return instance;
    }

    /** Clears the world's lock (message -116) when the character choice is left. */
    public void unlock() {
        locked = false;
    }
    /** The steps of the player's walk, from 0 when a walk to a map cell begins. */
    public int progress;

    /** The spots that EntryQueue's pointer can show, and the first of them (null: none). */
    public static Vector pending = new Vector();

    public static BattleSlot firstSlot() {
        // The cast assumes pending holds only BattleSlot objects.
        return pending.isEmpty() ? null : (BattleSlot) pending.firstElement();
    }

    /**
     * Returns the same instance as getInstance().
     */
    public static Registry tracker() {
        return instance;
    }
    /** The effects' frame sequences by id (1-based: effect n is bundles[n - 1]), from /effects.txt. */
    public static SettingsBundle[] bundles = SettingsBundle.loadAll("/effects.txt");
    /** Effect frames drawn in this paint: effects stop drawing past a few per paint (reset each paint). */
    public static int effectsDrawn;
    /** The HUD timers (CountdownTimer.configure) shown on the game screen. */
    public static Vector hudTimers = new Vector();
    /**
     * Created once with the class; homeTree() always returns this same tree.
     */
    private static final HomeTree home = new HomeTree();
    /** The beans the player holds (bag and box), as the server counts them. */
    public static int beanCount;

    /** The home's bean tree. */
    public static HomeTree homeTree() {
        return home;
    }
}
