package unnamed;

/**
 * The server's option menu (-125): a title and its options; the chosen option's index goes back
 * to the server.
 */
public final class OptionMenu implements Drawable {
    private static OptionMenu instance = new OptionMenu();
    public String title;
    public MenuItem[] options = new MenuItem[0];

    public static OptionMenu getInstance() {
        return instance;
    }

    /** Opens a menu of count options under the title; their labels and kinds follow. */
    public void open(byte count, String title) {
        this.title = title;
        // The array is replaced, so the previous menu's options are dropped. A count of 0 opens an
        // empty list.
        this.options = new MenuItem[count];
        MenuList list = new MenuList(title);
        for (int i = 0; i < count; i++) {
            // Each option's id is its index, which onMessage sends back. The label starts empty.
            this.options[i] = new MenuItem("", this, i, null);
            list.addElement(this.options[i]);
        }
        main.GameStarter.menu.show(list);
    }

    public void onMessage(int id, Object data) {
        // The cast to byte cannot wrap, since a byte count keeps indices below 127.
        ChatService.getInstance().selectOption((byte) id);
    }
}
