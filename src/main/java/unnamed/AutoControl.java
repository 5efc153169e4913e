package unnamed;

/**
 * The add-ons' stop switch: their workers stop once the session has left the game.
 */
public final class AutoControl {
    public static boolean isStopped() {
        // Becomes true as soon as the session is not in the game.
        return !GameSession.sessionActive;
    }
}
