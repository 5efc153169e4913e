package unnamed;

/**
 * The named image list of -111: each name with its frame; shown as a menu of the names.
 */
public final class NamedImage {
    public static MenuList items = new MenuList("");
    private static MenuList menu = new MenuList("");
    public String name;
    public byte frameId;

    public NamedImage(String name, byte frameId) {
        this.name = name;
        this.frameId = frameId;
    }

    /** The menu entries of the list. */
    public static void refresh() {
        // Builds a new menu on each call instead of clearing the old one, so show() before any
        // refresh() shows an empty list titled "".
        menu = new MenuList(items.name);
        for (int i = 0; i < items.size(); i++) {
            NamedImage image = (NamedImage) items.elementAt(i);
            menu.addElement(new MenuItem(image.name, null, image.frameId, image));
        }
    }

    public static void show() {
        main.GameStarter.menu.show(menu);
    }
}
