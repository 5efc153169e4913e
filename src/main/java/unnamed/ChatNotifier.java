package unnamed;

/**
 * Formats an on/off state for menu labels.
 */
public final class ChatNotifier {
    public static ChatNotifier getInstance() {
        // Returns panel, the same object on every call.
        return panel;
    }

    public String getName(boolean on) {
        // This only formats the label; the on or off state is not stored here.
        return on ? "Bật" : "Tắt";
    }

    /**
     * The info panel of the game screen: shown (enabled) unless a popup's scroll controller takes
     * the screen; ready while it is opened in full, when popups are not drawn.
     */
    public static ChatNotifier panel = new ChatNotifier();
    /**
     * Write: false while a popup's scroll controller takes the screen.
     */
    public boolean enabled = true;
    public boolean ready;
    /** A new button's size (MenuItem.size) and its label's length (labelLength, 0: any). */
    public static int defaultSize = 1;
    public static int defaultLabelLength = 0;
    public InfoList itemList = new InfoList();
    /** The message that ScrollingTextRenderer shows until its countdown ends, or null. */
    public String cachedMessage;
}
