package unnamed;

/**
 * The info box of the upgrade tree (where a MenuNode's text shows) and the sparkle strip that
 * plays over a node.
 */
public final class InfoPanel {
    public static int x = 10;
    public static int y = 40;
    public static int width = 160;
    public static int height = 180;
    public static SpriteStrip sparkle = new SpriteStrip(4, 900);
}
