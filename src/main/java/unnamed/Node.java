package unnamed;

/**
 * A marker of the map that the server places and moves by id (-106; MobSkin.nodes).
 */
public final class Node {
    public short id;
    public short position;
    /** The last move is drawn as a glide. */
    public boolean animate;

    public Node(short id, short position) {
        this.id = id;
        this.position = position;
    }

    public static boolean exists(short id) {
        return get(id) != null;
    }

    public static Node get(short id) {
        for (int i = 0; i < MobSkin.nodes.size(); i++) {
            Node node = (Node) MobSkin.nodes.elementAt(i);
            if (node.id == id) {
                return node;
            }
        }
        return null;
    }

    public void move(short position, boolean animate) {
        this.position = position;
        this.animate = animate;
    }
}
