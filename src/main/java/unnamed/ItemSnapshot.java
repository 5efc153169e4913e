/*
 * Plain mutable record of an item id, count and eleven further int fields, all defaulting to zero.
 */
package unnamed;

public final class ItemSnapshot {
	public int itemId;
	public int count;
    public int slotIndex;
    public int minCount;
    public int weight;
    public int stackSize;
    public int durability;
    public int value;
    public int rarity;
    public int visible;
    public int bonus;
    public int penalty;
    public int modifier;
}
