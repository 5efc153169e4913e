package unnamed;

/**
 * The debug log.
 */
public final class Log {
    public static void log(String text) {
        System.out.println(text);
    }
}
