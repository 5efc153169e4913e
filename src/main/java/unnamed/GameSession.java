package unnamed;

/**
 * Statics of the game session.
 */
public final class GameSession {
    /** The session is in the game (past the character choice). */
    public static boolean sessionActive;
    /** Per animation row and part (head, body, leg): the piece index and its x and y offsets. */
    public static int[][][] partOffsets = {
        {{0, 0, 30}, {0, 0, 20}, {0, 0, 8}},
        {{0, 0, 31}, {0, 0, 21}, {0, 0, 8}},
    };

    /** The player's effect timers (CountdownTimer): counted down and drawn, removed when they run out. */
    public static java.util.Vector activeTimers = new java.util.Vector();
    private static GameSession state = new GameSession();
    /** The fight task's map, counted from map 42; the fight scan waits while monitor; the NPC type it clicks. */
    public int progress;
    public boolean monitor;
    public int targetType;

    public static GameSession getState() {
        return state;
    }
}
