package unnamed;

/**
 * The daily quest's farm switch: while active, the auto-train service also picks up the gold and
 * items dropped for the player.
 */
public final class PlayerState {
    /**
     * One shared instance, so every caller sees the same switch; active starts false.
     */
    private static PlayerState instance = new PlayerState();
    public boolean active;

    public static PlayerState getInstance() {
        return instance;
    }
}
