package unnamed;

/**
 * The daily quest's fight switch: while active, the auto-train service attacks the other
 * characters of the zone.
 */
public final class pvpService {
    private static pvpService instance = new pvpService();
    public boolean active;

    public static pvpService getInstance() {
        return instance;
    }
}
