package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Images by id (/icon/ID.png in the scale folder), drawn by id; an id without art draws a blank
 * 8x8 placeholder.
 */
public final class ItemIcons {
    private static Hashtable images = new Hashtable();
    private static Image placeholder;

    public static Image get(int id) {
        Integer key = new Integer(id);
        Image image = (Image) images.get(key);
        if (image == null) {
            image = EncryptedImageLoader.loadImage("/icon/" + id + ".png");
            if (image == null) {
                if (placeholder == null) {
                    placeholder = Image.createImage(8 * ScaledGraphics.scale, 8 * ScaledGraphics.scale);
                }
                image = placeholder;
            }
            images.put(key, image);
        }
        return image;
    }

    public static void draw(ScaledGraphics g, int id, int x, int y, int transform, int anchor) {
        Image image = get(id);
        g.drawRegion(image, 0, 0, ScaledGraphics.getScaledWidth(image), ScaledGraphics.getScaledHeight(image), transform, x, y, anchor);
    }
}
