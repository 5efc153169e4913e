package unnamed;

/**
 * A flag image: the flag id (kind) and its image id (value).
 */
public final class Entry {
    public int kind;
    /**
     * Both fields start at 0 until set.
     */
    public int value;
}
