/*
 * A modal list menu centred on the screen. show() or reopen() sets the shared menuOpen flag;
 * update() reads the key flags or a pointer release once a tick, then moves the selection, picks a
 * row or closes; paint() draws the visible window of rows. A chosen item's perform() runs only
 * after the menu has closed and the keys are cleared, so its listener may open another menu.
 */
package unnamed;

import main.GameStarter;

/**
 * The menu shown over the screen: a MenuList of MenuItems, chosen by keys (up, down, fire or left
 * soft; right soft closes) or by the pointer.
 */
public final class MenuState {
    public static boolean menuOpen;
    /** Input to the menu is ignored while locked. */
    public static boolean locked;
    private static final int ROW = 40;
    private static final int WIDTH = 180;
    public byte type;
    private MenuList list;
    private int selected;

    public MenuState(byte type) {
        this.type = type;
    }

    public void show(MenuList list) {
        this.list = list;
        this.selected = 0;
        // An empty list leaves the menu closed, so update() is not reached with a zero size for
        // its modulo.
        menuOpen = list.size() > 0;
    }

    /** Opens the last list again. */
    public void reopen() {
        menuOpen = this.list != null && this.list.size() > 0;
    }

    private int left() {
        return (GameStarter.screenWidth - WIDTH) / 2;
    }

    /** The rows that fit on the screen. */
    private int rows() {
        return Math.max(1, Math.min(this.list.size(), GameStarter.screenHeight / ROW));
    }

    /** The first row shown: a long list scrolls with the selection. */
    private int first() {
        // Keeps the selection on the last visible row: with 10 items, 4 rows and selected 6, rows
        // 3 to 6 show.
        return Math.max(0, this.selected - rows() + 1);
    }

    private int top() {
        return Math.max(0, (GameStarter.screenHeight - rows() * ROW) / 2);
    }

    public void update() {
        if (!menuOpen || locked) {
            return;
        }
        int chosen = -1;
        if (GameStarter.flags[2]) {
            // Adding size - 1 wraps upward: with 5 items, selected 0 becomes 4.
            this.selected = (this.selected + this.list.size() - 1) % this.list.size();
        } else if (GameStarter.flags[8]) {
            this.selected = (this.selected + 1) % this.list.size();
        } else if (GameStarter.flags[5] || GameStarter.flags[12]) {
            chosen = this.selected;
        } else if (GameStarter.flags[13]) {
            menuOpen = false;
        } else if (GameStarter.releaseRequested) {
            // A release outside the column or below the last row closes the menu.
            int row = (GameStarter.cursorY - top()) / ROW;
            if (GameStarter.cursorX >= left() && GameStarter.cursorX <= left() + WIDTH && GameStarter.cursorY >= top() && row < rows()) {
                chosen = first() + row;
            } else {
                menuOpen = false;
            }
        }
        // Input is consumed on each open tick, even when it did nothing.
        GameStarter.clearKeys();
        GameStarter.releaseRequested = false;
        if (chosen >= 0) {
            menuOpen = false;
            ((MenuItem) this.list.elementAt(chosen)).perform();
        }
    }

    public void paint(ScaledGraphics g) {
        if (!menuOpen) {
            return;
        }
        for (int i = first(); i < first() + rows(); i++) {
            int y = top() + (i - first()) * ROW;
            PanelPainter.drawPanel(g, left(), y, WIDTH, ROW - 2, 0xe0c080, i == this.selected);
            String[] lines = ((MenuItem) this.list.elementAt(i)).label.split("\n");
            FontRenderer font = i == this.selected ? FontRenderer.focusedFont : FontRenderer.defaultFont;
            for (int l = 0; l < lines.length; l++) {
                // Lines are 12 px apart and centred in the row: two lines start (38 - 24) / 2 = 7
                // px down.
                font.drawText(g, lines[l], left() + WIDTH / 2, y + (ROW - 2 - lines.length * 12) / 2 + l * 12, 2, i == this.selected ? 0x202020 : 0xffffff);
            }
        }
    }
}
