package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Images of the interface: the sheet of markers (the chosen ground item's arrow at 0, 24).
 */
public final class UiImages {
    /**
     * Loaded once, when the class is first used; every user shares this one image.
     */
    public static Image markerSheet = EncryptedImageLoader.loadImage("/mainImage/myTexture2dmarker.png");
}
