package unnamed;

/**
 * The pick-up add-on's setting: pick only the player's own items and those of nobody (a JAD
 * attribute or system property, 1 = on).
 */
public final class AutoSettings {
    /**
     * Read once when the class loads; only the exact value "1" turns it on.
     */
    public static boolean ownItemsOnly = "1".equals(main.GameMidlet.setting("AutoPickOwnOnly", "0"));
}
