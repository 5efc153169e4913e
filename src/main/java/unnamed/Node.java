package unnamed;

/**
 * A marker of the map that the server places and moves by id (-106; MobSkin.nodes), or a caption
 * of the map (a LayoutCell's name) at (x, y) whose menu item is performed when it is chosen.
 */
public final class Node {
    public short id;
    public short position;
    /** The last move is drawn as a glide. */
    public boolean animate;

    public String text;
    public int x;
    public int y;
    public MenuItem menu;
    public boolean expanded;
    public boolean active;
    /** The captions of the map. */
    public static java.util.Vector entries = new java.util.Vector();
    /** The caption's width; it can be frozen or shown. */
    public int width;
    public boolean frozen;
    public boolean shown;

    public Node(short id, short position) {
        this.id = id;
        this.position = position;
    }

    public Node(String text, int x, int y) {
        this.text = text;
        this.x = x;
        this.y = y;
    }

    public static void add(Node node) {
        entries.addElement(node);
    }

    /**
     * Looks only in MobSkin.nodes, not in entries, so captions added by add() are never found by
     * id.
     */
    public static boolean exists(short id) {
        return get(id) != null;
    }

    /**
     * Linear search; the first node with the id wins if ids repeat, and null means no marker has
     * it.
     */
    public static Node get(short id) {
        for (int i = 0; i < MobSkin.nodes.size(); i++) {
            Node node = (Node) MobSkin.nodes.elementAt(i);
            if (node.id == id) {
                return node;
            }
        }
        return null;
    }

    /**
     * Changes the node in place, so it keeps its slot in MobSkin.nodes.
     */
    public void move(short position, boolean animate) {
        this.position = position;
        this.animate = animate;
    }
}
