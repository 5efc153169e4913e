package unnamed;

import main.GameStarter;

/**
 * Draws the soft keys: the left, centre and right buttons along the bottom of the screen. A
 * button not placed yet (x -1) takes its soft-key place, where taps find it (Flags2.isTapped).
 */
public class Renderer {
    public static void draw(ScaledGraphics g, MenuItem left, MenuItem centre, MenuItem right) {
        // One pixel above the bottom edge; the left and right buttons also sit one pixel in from
        // the sides.
        int y = GameStarter.screenHeight - MenuItem.HEIGHT - 1;
        draw(g, left, 1, y);
        // Centred on the screen: a 240 px screen and a 60 px button give x 90.
        draw(g, centre, GameStarter.screenWidth / 2 - MenuItem.WIDTH / 2, y);
        draw(g, right, GameStarter.screenWidth - MenuItem.WIDTH - 1, y);
    }

    private static void draw(ScaledGraphics g, MenuItem item, int x, int y) {
        if (item != null) {
            // Only a button whose x is below 0 takes the default spot. A button already placed
            // keeps its position and tap area.
            if (item.x < 0) {
                item.x = x;
                item.y = y;
            }
            item.paint(g);
        }
    }
}
