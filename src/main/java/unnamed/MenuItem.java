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
    /** The button's size (1: WIDTH x HEIGHT), its label's length (0: any), and its width and height. */
    public int size = 1;
    public int labelLength;
    public int width = WIDTH;
    public int height = HEIGHT;

    public MenuItem(String label, Drawable listener, int id, Object data) {
        this.label = label;
        this.listener = listener;
        this.id = id;
        this.data = data;
    }

    public MenuItem(String label, Drawable listener, int id, Object data, int x, int y) {
        // A positioned button; the one-argument-shorter constructor leaves x and y at -1, as a
        // list entry.
        this(label, listener, id, data);
        this.x = x;
        this.y = y;
    }

    /** Performs the item: its listener hears its id and data. */
    public void perform() {
        // An item without a listener does nothing when chosen.
        if (this.listener != null) {
            this.listener.onMessage(this.id, this.data);
        }
    }

    public void paint(ScaledGraphics g) {
        // The panel is drawn pressed while Flags2 reports this item tapped.
        PanelPainter.drawPanel(g, this.x, this.y, this.width, this.height, 0xe0c080, Flags2.isTapped(this));
        // The label is centred across the width (alignment 2) and down the height: a 12 px line in
        // a 24 px button starts 6 px down.
        FontRenderer.defaultFont.drawText(g, this.label, this.x + this.width / 2, this.y + (this.height - FontRenderer.defaultFont.lineHeight()) / 2, 2);
    }

    /** An option's kind in the server's option menu (OptionMenu). */
    public int kind;

    public void setKind(int kind) {
        this.kind = kind;
    }
}
