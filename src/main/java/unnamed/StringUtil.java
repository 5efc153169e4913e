package unnamed;

/**
 * String helpers.
 */
public final class StringUtil {
    /**
     * Splits the text at each separator. The parts fill the array from index start on, so the
     * slots before start stay null: split("5>Go", ">", 1) gives {null, "5", "Go"}.
     */
    public static String[] split(String text, String separator, int start) {
        // The separator must not be empty: indexOf would find it at 0 every time, and the
        // recursion would never end.
        int index = text.indexOf(separator);
        String[] parts;
        if (index >= 0) {
            parts = split(text.substring(index + separator.length()), separator, start + 1);
        } else {
            // The array is sized at the last part, once the count is known. Text with no separator
            // gives one part, and a trailing separator gives a last part of "".
            parts = new String[start + 1];
            index = text.length();
        }
        parts[start] = text.substring(0, index);
        return parts;
    }
}
