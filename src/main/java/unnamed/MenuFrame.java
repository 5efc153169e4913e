package unnamed;

/**
 * A character of the account, as the character choice shows it.
 */
public final class MenuFrame {
    /**
     * Filled by message 11, field by field, in the server's order.
     */
    public int charId;
    public String name;
    public int headId;
    public int bodyId;
    public int legId;
    public int level;
}
