package unnamed;

/** The screen's overlays. */
public final class ScreenManager {
    /** Closes the menu and the dialog shown over the screen. */
    public static void reset() {
        // Both are cleared together, so neither overlay stays over the screen.
        MenuState.menuOpen = false;
        main.GameStarter.currentMenu = null;
    }
}
