package unnamed;

/**
 * The account's login state: loaded once logged in, the second-login count and its times.
 */
public final class Account {
    public static boolean loaded;
    public static boolean active;
    public static int lastLogin;
    public static long loginTime;
    public static long checkTime;
}
