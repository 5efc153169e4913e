package unnamed;

public final class ConfigBlock {
    public short id;
    public byte kind;
    public byte level;
    public String title;
    public String label;
    public byte priority;
    public int count;
    public short width;
    public short height;
    public boolean visible;

    public ConfigBlock(short id, byte kind, byte level, String title, String label, byte priority, int count, short width, short height, boolean visible) {
        this.id = id;
        this.kind = kind;
        this.level = level;
        this.title = title;
        // title and label end up holding what Logger.orEmpty returns for each argument, not
        // the arguments themselves.
        this.title = Logger.orEmpty(title);
        this.label = label;
        this.label = Logger.orEmpty(label);
        this.priority = priority;
        this.count = count;
        this.width = width;
        this.height = height;
        this.visible = visible;
    }

    /** The icon drawn for the item (ItemIcons). */
    public short iconId;
}
