package unnamed;

/**
 * An effect: on a character (-128: its id, level, data and control byte), or on the map at a
 * position (113: its id, type, value and fallback id).
 */
public final class ShapeEntry {
    public int id;
    public MobSkin owner;
    public byte flag;
    public byte level;
    public short data;
    public byte ctrl;
    public int x;
    public int y;
    public short type;
    public short value;
    public short extraId;

    /**
     * Character form: x, y, type, value and extraId stay 0.
     */
    public ShapeEntry(short id, MobSkin owner, byte flag, byte level, short data, byte ctrl) {
        this.id = id;
        this.owner = owner;
        this.flag = flag;
        this.level = level;
        this.data = data;
        this.ctrl = ctrl;
    }

    /**
     * Map form: y comes before x in the arguments. Both are bytes, so a position runs from -128 to
     * 127, and owner stays null.
     */
    public ShapeEntry(int id, short type, short value, byte y, byte x, short extraId) {
        this.id = id;
        this.type = type;
        this.value = value;
        this.y = y;
        this.x = x;
        this.extraId = extraId;
    }
}
