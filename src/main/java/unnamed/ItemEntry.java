/*
 * Plain mutable record of an item's id, count and layout fields; both indices start at -999,
 * visible starts true.
 */
package unnamed;

public final class ItemEntry {
	public int itemId;
	public int count;
	public int slotIndex = -999;
	public int lastIndex = -999;
	public int baseX;
	public int spanCount;
	public int maxHeight;
	public int offsetX;
	public int level;
	public boolean visible = true;
	public boolean dirty = false;
	public boolean locked = false;
	public MobSkin skin;

}
