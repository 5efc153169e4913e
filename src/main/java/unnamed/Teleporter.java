package unnamed;

/**
 * Moves the player at once to a point of the map; the server is told the new place.
 */
public final class Teleporter {
    public static void teleport(int x, int y) {
        MobSkin.player().x = x;
        MobSkin.player().y = y;
        // The casts keep only the low 16 bits, so an x or y above 32767 reaches the server as a
        // negative number.
        ChatService.getInstance().move((short) x, (short) y);
    }
}
