package unnamed;

/**
 * Where the daily quest's training runs: while active, the auto-train service (MapNavigator) keeps
 * the player on this map (difficulty holds the map id) and zone.
 */
public final class TaskContext {
    private static TaskContext instance = new TaskContext();
    public boolean active;
    public int difficulty;
    public int zoneId;

    public static TaskContext getInstance() {
        return instance;
    }
}
