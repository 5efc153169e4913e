package unnamed;

/**
 * The clock of the game, in milliseconds.
 */
public final class GameClock {
    public static long getTime() {
        return System.currentTimeMillis();
    }
}
