package unnamed;

/**
 * The debug log.
 */
public final class Log {
    public static void log(String text) {
        System.out.println(text);
    }

    private static java.util.Random random = new java.util.Random();

    /** A random number from min to max, both included. */
    public static int randomBetween(int min, int max) {
        return max <= min ? min : min + random.nextInt(max - min + 1);
    }
}
