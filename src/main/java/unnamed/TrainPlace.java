package unnamed;

/**
 * Where the daily quest's training runs: while active, the auto-train service (MapNavigator) keeps
 * the player on this map (mapId) and zone.
 */
public final class TrainPlace {
    private static TrainPlace instance = new TrainPlace();
    /**
     * mapId and zoneId matter only while active is true.
     */
    public boolean active;
    public int mapId;
    public int zoneId;

    public static TrainPlace getInstance() {
        return instance;
    }
}
