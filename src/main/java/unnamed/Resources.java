package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Shared images. The game's art is not shipped: each is a blank placeholder of its size.
 */
public final class Resources {
    /** The slot icons of a popup: empty, filled, and filled past the limit. */
    public static Image title = Image.createImage(16, 16);
    /**
     * createImage gives each a mutable 16 by 16 image, blank white until drawn on.
     */
    public static Image cachedImage = Image.createImage(16, 16);
    public static Image nullImage = Image.createImage(16, 16);
    /** The icon beside the intro text. */
    public static Image introIcon = Image.createImage(16, 16);
}
