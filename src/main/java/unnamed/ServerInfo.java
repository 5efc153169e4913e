package unnamed;

/**
 * The server the account plays on: its index, set by 48.
 */
public final class ServerInfo {
    /**
     * Starts at 0, and loaded starts false, until they are set.
     */
    public static int serverIndex;
    public static boolean loaded;
}
