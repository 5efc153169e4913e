package unnamed;

/**
 * Formats an on/off state for menu labels.
 */
public final class ChatNotifier {
    public static ChatNotifier getInstance() {
        return panel;
    }

    public String getName(boolean on) {
        return on ? "Bật" : "Tắt";
    }

    /**
     * The info panel of the game screen: shown (enabled) unless a popup's scroll controller takes
     * the screen; ready while it is opened in full, when popups are not drawn.
     */
    public static ChatNotifier panel = new ChatNotifier();
    public boolean enabled = true;
    public boolean ready;
    public InfoList itemList = new InfoList();
}
