package unnamed;

/**
 * The daily quest's fight switch: while active2, the auto-train service attacks the other
 * characters of the zone.
 */
public final class EffectTagFormatter {
    private static EffectTagFormatter instance = new EffectTagFormatter();
    public boolean active2;

    public static EffectTagFormatter getInstance() {
        return instance;
    }
}
