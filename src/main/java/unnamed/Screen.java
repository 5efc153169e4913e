package unnamed;

/**
 * The screens the game opens by number; 0 is the game screen (the map), shown again with no menu
 * over it (the zone list, MapController.openZoneMenu, opens over it).
 */
public final class Screen {
    public static void open(byte type) {
        // Only type 0 is handled; any other number does nothing.
        if (type == 0) {
            MenuState.menuOpen = false;
            main.GameStarter.switchScreen(GameScreen.instance());
        }
    }
}
