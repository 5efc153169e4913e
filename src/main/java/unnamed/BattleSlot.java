package unnamed;

/**
 * A spot that EntryQueue's pointer can show (Registry.pending): the aim (slot) and the item
 * template (data) it belongs to, and its place: x items and y timeout where the pointer finds it by
 * its aim, x timeout and y limit as the first spot.
 */
public final class BattleSlot {
    public Object slot;
    public ConfigBlock data;
    public int items;
    public int timeout;
    public int limit;
}
