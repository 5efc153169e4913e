package unnamed;

/** Device settings. */
public final class Settings {
    /** The device has a Y key: key hints name Y instead of #. */
    public static boolean hasYKey;
}
