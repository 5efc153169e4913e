package unnamed;

import javax.microedition.lcdui.Image;

/**
 * The view of the map: its top-left corner and size in map units, the empty health-bar frame the
 * mobs draw, and the ticks of shaking left.
 */
public final class Camera {
    /**
     * All static: one view shared by the whole client, in map units.
     */
    public static int x;
    public static int y;
    public static int width;
    public static int height;
    public static Image barFrame;
    public static int shakeTicks;
}
