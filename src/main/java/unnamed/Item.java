package unnamed;

/**
 * An item: in the bag or the equipment (MobSkin.bag, MobSkin.slots), a shop slot or a list entry.
 */
public final class Item {
    public ConfigBlock template;
    public int quantity;
    public Extra[] extra;
    /** Shop slot fields: tag, time, price, kind, level, description and seller text. */
    public short tag;
    public int time;
    public int price;
    public byte kind;
    public byte level;
    public String info;
    public String text;
    /** Where the slot shows, when the server places it. */
    public short x;
    public short y;
    public short width;
    public short height;

    public Item() {
    }

    public Item(ConfigBlock template, int quantity) {
        this.template = template;
        this.quantity = quantity;
    }

    public void move(short x, short y, short width, short height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** The template's name. */
    public String getName() {
        return this.template.title;
    }
}
