package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Images shared by the map's things: the base under a ground item.
 */
public final class SharedImages {
    /**
     * Loaded once, when the class is first used. Every ground item shares this one image.
     */
    public static Image itemBase = EncryptedImageLoader.loadImage("/mainImage/myTexture2ditembase.png");
}
