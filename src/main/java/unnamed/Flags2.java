package unnamed;

import main.GameStarter;

/**
 * Input tests on buttons.
 */
public final class Flags2 {
    /** The list entry chosen by keys. */
    public static int selectedIndex;

    /** The pointer was released on the button this tick. */
    public static boolean isTapped(MenuItem item) {
        return item != null && GameStarter.releaseRequested && GameStarter.pointerInRect(item.x, item.y, item.width, item.height);
    }
}
