/*
 * Plain item fields: slotIndex starts at -1, other numbers at zero and strings at null.
 */
package unnamed;

public final class ItemData {
    public int itemId;
    public int slotIndex = -1;
    public short minLevel;
    public short maxLevel;
    public String displayName;
    public String iconPath;
    public int price;
    public int quantity;
    public String description;
}
