package unnamed;

/**
 * Helpers for the server's texts and the effect data.
 */
public final class Logger {
    /** A text from the server or the data, ready to show: a missing text shows as empty. */
    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    /** The group slot 0..15 of a group marker of the effect data (value 500 + marker, marker -1 is slot 0). */
    public static int bucketOf(int value) {
        return (499 - value) & 15;
    }
}
