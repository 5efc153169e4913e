package unnamed;

/**
 * Where the daily quest's training runs: while active, the auto-train service (MapNavigator) keeps
 * the player on this map (difficulty holds the map id) and zone.
 */
public final class taskContext {
    private static taskContext instance = new taskContext();
    public boolean active;
    public int difficulty;
    public int zoneId;

    public static taskContext getInstance() {
        return instance;
    }
}
