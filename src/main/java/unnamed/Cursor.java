package unnamed;

/**
 * The pointer on the map: the point of the NPC the player clicks next.
 */
public final class Cursor {
    public static int x;
    public static int y;

    public static void setPosition(int x, int y) {
        // Both coordinates are set together on the one static pointer.
        Cursor.x = x;
        Cursor.y = y;
    }
}
