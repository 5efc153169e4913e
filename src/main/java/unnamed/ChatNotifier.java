package unnamed;

/**
 * Formats an on/off state for menu labels.
 */
public final class ChatNotifier {
    private static ChatNotifier instance = new ChatNotifier();

    public static ChatNotifier getInstance() {
        return instance;
    }

    public String getName(boolean on) {
        return on ? "Bật" : "Tắt";
    }
}
