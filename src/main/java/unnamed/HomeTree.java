package unnamed;

/**
 * The bean tree of the player's home map, as the server last told it.
 */
public final class HomeTree {
    /** The beans on the tree (count). */
    public final ItemRef beans = new ItemRef();
}
