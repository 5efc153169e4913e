package unnamed;

/**
 * The daily quest's fight switch: while active, the auto-train service attacks the other
 * characters of the zone.
 */
public final class PvpSwitch {
    /**
     * One shared instance, so every caller sees the same switch; active starts false.
     */
    private static PvpSwitch instance = new PvpSwitch();
    public boolean active;

    public static PvpSwitch getInstance() {
        return instance;
    }
}
