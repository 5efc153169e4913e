package unnamed;

import java.util.Vector;

/**
 * A tabbed list panel (the shop's pages, GameStarter.counters): per tab its page count and page,
 * and the rows described from its items.
 */
public final class Tabs {
    public static int maxLevel = 1;
    /** The tab titles. */
    public static String[][] titles;
    /** Items of the plain list (-103), and the rows shown. */
    public Vector list = new Vector();
    public Vector rows = new Vector();
    /**
     * Room for ten tabs.
     */
    public byte[] pageCount = new byte[10];
    public byte[] pageIndex = new byte[10];
    public int tab;
    public int selected;
    public int width;
    public int pageX;
    public boolean visible;

    /** The rows of the plain list. */
    public void updateList() {
        this.rows.removeAllElements();
        for (int i = 0; i < this.list.size(); i++) {
            this.rows.addElement(describe((Item) this.list.elementAt(i)));
        }
    }

    public void resetScroll() {
        this.selected = 0;
        this.pageX = 0;
    }

    /** The rows of the current tab's page (MobSkin.player().pages). */
    public void refresh() {
        this.rows.removeAllElements();
        // A tab with no page gives no rows. A null item still gets an empty row, so rows line up
        // with the page slots.
        Item[] page = MobSkin.player().pages[this.tab];
        for (int i = 0; page != null && i < page.length; i++) {
            this.rows.addElement(page[i] == null ? "" : describe(page[i]));
        }
    }

    public void show() {
        this.visible = true;
    }

    /** An item as a row: its title and quantity, then each option. */
    public String describe(Item item) {
        // An item with no template gives an empty row, the same as an empty slot.
        if (item.template == null) {
            return "";
        }
        StringBuffer text = new StringBuffer(item.template.title);
        // The quantity shows only above 1, as " x5".
        if (item.quantity > 1) {
            text.append(" x").append(item.quantity);
        }
        for (int i = 0; item.extra != null && i < item.extra.length; i++) {
            if (item.extra[i] != null) {
                // Each option goes on its own line as "+value (type)", for example "+5 (12)". Null
                // options are skipped.
                text.append("\n+").append(item.extra[i].value).append(" (").append(item.extra[i].type).append(')');
            }
        }
        return text.toString();
    }
}
