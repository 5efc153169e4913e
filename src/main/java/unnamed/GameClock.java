package unnamed;

/**
 * The clock of the game, in milliseconds.
 */
public final class GameClock {
    public static long getTime() {
        return System.currentTimeMillis();
    }

    /** The layout of the touch controls; 2 raises the stick's area. */
    public static int layout;
}
