package unnamed;

/**
 * A menu entry or button: a label that, when chosen, calls its listener with its id and data.
 */
public class MenuItem {
    public static final int WIDTH = 76;
    public static final int HEIGHT = 24;
    public String label;
    public Drawable listener;
    public int id;
    public Object data;
    /** The button's top-left corner; -1 for an entry of a menu list. */
    public int x = -1;
    public int y = -1;

    public MenuItem(String label, Drawable listener, int id, Object data) {
        this.label = label;
        this.listener = listener;
        this.id = id;
        this.data = data;
    }

    public MenuItem(String label, Drawable listener, int id, Object data, int x, int y) {
        this(label, listener, id, data);
        this.x = x;
        this.y = y;
    }

    /** Performs the item: its listener hears its id and data. */
    public void clearDragState() {
        if (this.listener != null) {
            this.listener.onMessage(this.id, this.data);
        }
    }

    public void clearDirty() {
        clearDragState();
    }

    public void paint(ScaledGraphics g) {
        PanelPainter.drawPanel(g, this.x, this.y, WIDTH, HEIGHT, 0xe0c080, Flags2.isEnabled(this));
        FontRenderer.defaultFont.drawText(g, this.label, this.x + WIDTH / 2, this.y + (HEIGHT - FontRenderer.defaultFont.lineHeight()) / 2, 2);
    }

    /** An option's kind in the server's option menu (OptionMenu). */
    public int kind;

    public void setKind(int kind) {
        this.kind = kind;
    }
}
