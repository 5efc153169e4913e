package unnamed;

/**
 * The shop: a new page resets the panel's choice.
 */
public final class Shop {
    public static void reset() {
        // Only the selection and the horizontal scroll go back to 0; the tab and its rows stay as
        // they are.
        main.GameStarter.counters.resetScroll();
    }
}
