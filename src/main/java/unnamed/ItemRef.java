/*
 * Bare mutable pair of an item id and its count.
 */
package unnamed;

public final class ItemRef {
	public int itemId;
	public int count;
}
