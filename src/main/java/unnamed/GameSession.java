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

    // members added for issue 5 (world, play)
    // members added for issue 6 (popups and panels)
    // members added for issue 7 (effects)
    /** The player's effect timers (CountdownTimer): counted down and drawn, removed when they run out. */
    public static java.util.Vector activeTimers = new java.util.Vector();
    // members added for issue 8 (map travel)
    // members added for issue 9 (boss finder, commands)
    // members added for issue 10 (beans, pick-up, auto items, sets)
    // members added for issue 11 (daily quest)
    private static GameSession state = new GameSession();
    /** The fight task's map, counted from map 42; the fight scan waits while monitor; the NPC type it clicks. */
    public int progress;
    public boolean monitor;
    public int targetType;

    public static GameSession getState() {
        return state;
    }
}
